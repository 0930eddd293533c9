/*
 * Holds typed references to the confirm-baby-born dialog layout: three guidelines, accept and
 * cancel views, and body and title texts. Either inflate overload builds the tree from the layout
 * and passes its root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first one missing; otherwise it casts the root to ConstraintLayout and passes
 * everything to the private constructor.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class DialogFragmentConfirmBabyBornBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView prenatalBtnAccept;

  @NonNull
  public final TextView prenatalBtnCancel;

  @NonNull
  public final TextView prenatalTvDialogBody;

  @NonNull
  public final TextView prenatalTvDialogTitle;

  private DialogFragmentConfirmBabyBornBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull TextView prenatalBtnAccept, @NonNull TextView prenatalBtnCancel,
      @NonNull TextView prenatalTvDialogBody, @NonNull TextView prenatalTvDialogTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.prenatalBtnAccept = prenatalBtnAccept;
    this.prenatalBtnCancel = prenatalBtnCancel;
    this.prenatalTvDialogBody = prenatalTvDialogBody;
    this.prenatalTvDialogTitle = prenatalTvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmBabyBornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmBabyBornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's root. Attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm_baby_born, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmBabyBornBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name the view that was missing.
    int id;
    // Guidelines are checked first, then the accept and cancel views, then body and title; the
    // first null breaks to the error path and skips the rest.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.prenatalBtnAccept;
      TextView prenatalBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (prenatalBtnAccept == null) {
        break missingId;
      }

      id = R.id.prenatalBtnCancel;
      TextView prenatalBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (prenatalBtnCancel == null) {
        break missingId;
      }

      id = R.id.prenatalTvDialogBody;
      TextView prenatalTvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (prenatalTvDialogBody == null) {
        break missingId;
      }

      id = R.id.prenatalTvDialogTitle;
      TextView prenatalTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (prenatalTvDialogTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed, and it throws
      // ClassCastException if the layout's root is another type.
      return new DialogFragmentConfirmBabyBornBinding((ConstraintLayout) rootView, guideline2,
          guideline3, guideline4, prenatalBtnAccept, prenatalBtnCancel, prenatalTvDialogBody,
          prenatalTvDialogTitle);
    }
    // getResourceName turns the stored numeric id into its package:id/entry name; for example, an
    // absent cancel view is reported as package:id/prenatalBtnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
