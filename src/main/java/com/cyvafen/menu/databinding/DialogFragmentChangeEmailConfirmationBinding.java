/*
 * Holds typed references to the views of the change-email confirmation dialog layout, so callers
 * reach the title, body, two buttons, image and margin guidelines without their own lookups.
 * inflate builds the view tree from the layout and hands it to bind. bind finds each required
 * child by id, throws a NullPointerException naming the first one absent, and otherwise passes
 * them all to the private constructor. The fields are final and set once, so an instance keeps
 * pointing at the tree it was bound to.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the
 * ConstraintLayout that bind received.
 */
public final class DialogFragmentChangeEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Guideline bottomMarginGuideline;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Points to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout deleteAccountConstraint;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final Button negativeBtnCyvafen;

  @NonNull
  public final Button positiveBtnCyvafen;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topMarginGuideline;

  private DialogFragmentChangeEmailConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull Guideline bottomMarginGuideline,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout deleteAccountConstraint,
      @NonNull ImageView imageView2, @NonNull Guideline leftMarginGuideline,
      @NonNull Button negativeBtnCyvafen, @NonNull Button positiveBtnCyvafen,
      @NonNull Guideline rightMarginGuideline, @NonNull TextView title,
      @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.body = body;
    this.bottomMarginGuideline = bottomMarginGuideline;
    this.centerGuideline = centerGuideline;
    this.deleteAccountConstraint = deleteAccountConstraint;
    this.imageView2 = imageView2;
    this.leftMarginGuideline = leftMarginGuideline;
    this.negativeBtnCyvafen = negativeBtnCyvafen;
    this.positiveBtnCyvafen = positiveBtnCyvafen;
    this.rightMarginGuideline = rightMarginGuideline;
    this.title = title;
    this.topMarginGuideline = topMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeEmailConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. The root is
    // then added by hand when attachToParent is true, which needs a non-null parent, since addView
    // on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_change_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeEmailConfirmationBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below; the block's only
    // normal exit is the return.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup and no null check; a root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout deleteAccountConstraint = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.negativeBtnCyvafen;
      Button negativeBtnCyvafen = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtnCyvafen == null) {
        break missingId;
      }

      id = R.id.positiveBtnCyvafen;
      Button positiveBtnCyvafen = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtnCyvafen == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as deleteAccountConstraint.
      return new DialogFragmentChangeEmailConfirmationBinding((ConstraintLayout) rootView, body,
          bottomMarginGuideline, centerGuideline, deleteAccountConstraint, imageView2,
          leftMarginGuideline, negativeBtnCyvafen, positiveBtnCyvafen, rightMarginGuideline, title,
          topMarginGuideline);
    }
    // Lookups run in the order above and stop at the first miss, so only that view is reported.
    // For a missing title, getResourceName yields a name of the form package:id/title, and the
    // message is "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
