/*
 * Binds the measuring-instructions dialog layout: a ConstraintLayout root holding one button, two
 * illustrations and five text views, each kept as a final field. inflate inflates the layout and
 * passes the root to bind, which resolves all eight children in a fixed order and only builds the
 * binding when every one exists. The caller keeps the instance for as long as the dialog's views
 * live, reading fields such as btnGotIt to attach listeners, and uses getRoot as the dialog
 * content.
 */
package com.cyvafen.utilitiesandroid.databinding;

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
import com.cyvafen.utilitiesandroid.R;

public final class DialogHowToMeasureBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView ivIllustration1;

  @NonNull
  public final ImageView ivIllustration2;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  private DialogHowToMeasureBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView ivIllustration1,
      @NonNull ImageView ivIllustration2, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2,
      @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivIllustration1 = ivIllustration1;
    this.ivIllustration2 = ivIllustration2;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToMeasureBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only supplies layout parameters so
    // the root is sized as its child would be.
    View root = inflater.inflate(R.layout.dialog_how_to_measure_baby, parent, false);
    if (attachToParent) {
      // Attaching is manual and needs a non-null parent when attachToParent is true, otherwise
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToMeasureBabyBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id the error names: if ivIllustration2 and tvTitle are
    // both absent, the break happens at ivIllustration2, id still holds it, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivIllustration1;
      ImageView ivIllustration1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration1 == null) {
        break missingId;
      }

      id = R.id.ivIllustration2;
      ImageView ivIllustration2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration2 == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogHowToMeasureBabyBinding((ConstraintLayout) rootView, btnGotIt,
          ivIllustration1, ivIllustration2, tvMessage1, tvMessage2, tvSubtitle1, tvSubtitle2,
          tvTitle);
    }
    // getResourceName turns the failing id into a readable resource name, and the method throws
    // rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
