/*
 * Binds the welcome dialog layout to typed fields. inflate() builds the view tree and passes it to
 * bind(), which looks up the button, image and title by id and throws with the missing view's
 * resource name if any lookup fails. getRoot() returns the ConstraintLayout root.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.initialassessment.R;

public final class DialogFragmentWelcomeInitialAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance comes only from bind(), after all three views were found.
   */
  private DialogFragmentWelcomeInitialAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView imageView4,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageView4 = imageView4;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWelcomeInitialAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root is added at most once, by addView; if
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_welcome_initial_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWelcomeInitialAssessmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that failed,
    // and the checks run in the order button, image, title.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new DialogFragmentWelcomeInitialAssessmentBinding((ConstraintLayout) rootView,
          btnContinue, imageView4, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
