/*
 * Turns the activity_error_screen layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and returns a binding only
 * when all are found. The root must be a ConstraintLayout, and the included button area is wrapped
 * by its own CompButtonLoaderBinding. Any missing child stops binding with a NullPointerException
 * naming that id, so the layout and this class must change together.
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

import com.cyvafen.utilitiesandroid.R;

public final class ActivityErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, because bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout csContainerErrorView;

  /**
   * Nested binding for the included button layout, giving access to its button and progress bar.
   */
  @NonNull
  public final CompButtonLoaderBinding incButtonAction;

  @NonNull
  public final ImageView ivErrorView;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvSubTitleError;

  @NonNull
  public final TextView tvTextError;

  @NonNull
  public final TextView tvTitleError;

  private ActivityErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContainerErrorView,
      @NonNull CompButtonLoaderBinding incButtonAction, @NonNull ImageView ivErrorView,
      @NonNull TextView tvErrorCode, @NonNull TextView tvSubTitleError,
      @NonNull TextView tvTextError, @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.csContainerErrorView = csContainerErrorView;
    this.incButtonAction = incButtonAction;
    this.ivErrorView = ivErrorView;
    this.tvErrorCode = tvErrorCode;
    this.tvSubTitleError = tvSubTitleError;
    this.tvTextError = tvTextError;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while attachment is left to the explicit addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    ConstraintLayout csContainerErrorView = (ConstraintLayout) rootView;

    // Holds the id being checked, so the failure path can name whichever lookup broke out first.
    int id;
    missingId: {
      id = R.id.incButtonAction;
      View incButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (incButtonAction == null) {
        break missingId;
      }
      // Binding the include here means that a missing button or progress bar inside it throws from
      // the nested bind, naming that inner id before the remaining lookups run.
      CompButtonLoaderBinding binding_incButtonAction = CompButtonLoaderBinding.bind(incButtonAction);

      id = R.id.ivErrorView;
      ImageView ivErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorView == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvSubTitleError;
      TextView tvSubTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleError == null) {
        break missingId;
      }

      id = R.id.tvTextError;
      TextView tvTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextError == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // csContainerErrorView.
      return new ActivityErrorScreenBinding((ConstraintLayout) rootView, csContainerErrorView,
          binding_incButtonAction, ivErrorView, tvErrorCode, tvSubTitleError, tvTextError,
          tvTitleError);
    }
    // Example: if tvSubTitleError is absent, id still holds R.id.tvSubTitleError, and the message
    // ends with its full resource name in package:id/tvSubTitleError form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
