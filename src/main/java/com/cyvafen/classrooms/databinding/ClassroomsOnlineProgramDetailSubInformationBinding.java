/*
 * Holds typed references to a layout with a title text view, a description text view and three
 * guidelines. bind verifies all five children before the private constructor runs, so each public
 * field is non-null for the life of the binding. getRoot returns the ConstraintLayout given to
 * bind.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailSubInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView onlineProgramDetailSubDescription;

  @NonNull
  public final TextView onlineProgramDetailSubTittle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; only bind calls it, once all five lookups have returned a view.
   */
  private ClassroomsOnlineProgramDetailSubInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull TextView onlineProgramDetailSubDescription,
      @NonNull TextView onlineProgramDetailSubTittle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailSubDescription = onlineProgramDetailSubDescription;
    this.onlineProgramDetailSubTittle = onlineProgramDetailSubTittle;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an existing tree that callers inflate themselves. Its top view must be a
   * ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ClassroomsOnlineProgramDetailSubInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A missing guideline counts the same as a missing text view: either makes bind throw.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_sub_description;
      TextView onlineProgramDetailSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSubDescription == null) {
        break missingId;
      }

      id = R.id.online_program_detail_sub_tittle;
      TextView onlineProgramDetailSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSubTittle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // top_guideline is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ClassroomsOnlineProgramDetailSubInformationBinding((ConstraintLayout) rootView,
          leftGuideline, onlineProgramDetailSubDescription, onlineProgramDetailSubTittle,
          rightGuideline, topGuideline);
    }
    // Example: with the description missing, id holds R.id.online_program_detail_sub_description
    // here, and the exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
