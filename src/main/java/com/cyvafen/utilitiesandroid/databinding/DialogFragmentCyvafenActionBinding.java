/*
 * Connects the dialog_fragment_cyvafen_action layout to typed fields for a title, a body, an
 * image, a close icon and two action controls, the positive one being a LoadingIndicatorButton.
 * inflate builds the tree and delegates to bind. bind walks the ids in a fixed order and, on the
 * first miss, throws a NullPointerException with that id's resource name instead of returning.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.utilitiesandroid.R;

/**
 * Holds the six views of dialog_fragment_cyvafen_action. Both action controls are required, even in
 * dialogs that show only one of them.
 */
public final class DialogFragmentCyvafenActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final ImageView image;

  /**
   * Declared as TextView, so the layout's negativeBtn may be any TextView subclass, while the
   * positive control must be a LoadingIndicatorButton.
   */
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final LoadingIndicatorButton positiveBtnCyvafen;

  @NonNull
  public final TextView title;

  private DialogFragmentCyvafenActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ImageButton closeIcon, @NonNull ImageView image,
      @NonNull TextView negativeBtn, @NonNull LoadingIndicatorButton positiveBtnCyvafen,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.closeIcon = closeIcon;
    this.image = image;
    this.negativeBtn = negativeBtn;
    this.positiveBtnCyvafen = positiveBtnCyvafen;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCyvafenActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCyvafenActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so bind receives the new root; attaching
    // happens next through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_cyvafen_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCyvafenActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in this order, so with both negativeBtn and title missing, only negativeBtn is
    // reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtnCyvafen;
      // A view with this id that is not a LoadingIndicatorButton fails the assignment with a
      // ClassCastException, not with the missing-view error below.
      LoadingIndicatorButton positiveBtnCyvafen = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtnCyvafen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a ConstraintLayout fails here
      // after all children are found.
      return new DialogFragmentCyvafenActionBinding((ConstraintLayout) rootView, body, closeIcon,
          image, negativeBtn, positiveBtnCyvafen, title);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
