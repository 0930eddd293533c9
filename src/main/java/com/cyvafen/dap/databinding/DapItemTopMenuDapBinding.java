/*
 * Binds a toolbar layout rooted at a ConstraintLayout to its back and next buttons, a guideline
 * and two text views, with the root also exposed as toolbarDapContainer. bind checks the children
 * in a fixed order and builds the binding only once all five are found. Otherwise it throws with
 * the first missing id.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.dap.R;

public final class DapItemTopMenuDapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final ImageButton arrowNext;

  @NonNull
  public final Guideline guideline6;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout toolbarDapContainer;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvDapDay;

  private DapItemTopMenuDapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull ImageButton arrowNext, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout toolbarDapContainer, @NonNull TextView tvBabyName,
      @NonNull TextView tvDapDay) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.arrowNext = arrowNext;
    this.guideline6 = guideline6;
    this.toolbarDapContainer = toolbarDapContainer;
    this.tvBabyName = tvBabyName;
    this.tvDapDay = tvDapDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If arrowNext and tvDapDay are both absent, arrowBack is found, the arrowNext lookup fails and
   * the exception names arrowNext; tvDapDay is never examined.
   */
  @NonNull
  public static DapItemTopMenuDapBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.arrowNext;
      ImageButton arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // The cast comes after the guideline lookup. A root of the wrong type therefore throws
      // ClassCastException only when both arrows and the guideline exist, and before the text
      // views are checked.
      ConstraintLayout toolbarDapContainer = (ConstraintLayout) rootView;

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvDapDay;
      TextView tvDapDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDapDay == null) {
        break missingId;
      }

      return new DapItemTopMenuDapBinding((ConstraintLayout) rootView, arrowBack, arrowNext,
          guideline6, toolbarDapContainer, tvBabyName, tvDapDay);
    }
    // Builds the message from the resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
