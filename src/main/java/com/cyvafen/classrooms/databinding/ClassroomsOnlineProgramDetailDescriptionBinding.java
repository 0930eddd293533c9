/*
 * Binds the description block of an online program detail screen: a heading TextView and a body
 * TextView aligned to left, right and top guidelines inside a ConstraintLayout. bind finds the
 * five children in a fixed order. It returns a binding holding them all, or throws on the first
 * one that is absent. There is no inflate method, so the root must be inflated before bind is
 * called.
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

public final class ClassroomsOnlineProgramDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * The heading is found through the benefit-title id, the same constant the benefit item binding
   * uses, so one id name serves both layouts.
   */
  @NonNull
  public final TextView onlineProgramDetailBenefitTitle;

  @NonNull
  public final TextView onlineProgramDetailDescription;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ClassroomsOnlineProgramDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull TextView onlineProgramDetailBenefitTitle,
      @NonNull TextView onlineProgramDetailDescription, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailBenefitTitle = onlineProgramDetailBenefitTitle;
    this.onlineProgramDetailDescription = onlineProgramDetailDescription;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsOnlineProgramDetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the failed lookup's id.
    missingId: {
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_benefit_title;
      TextView onlineProgramDetailBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailBenefitTitle == null) {
        break missingId;
      }

      // If both the heading and the body are missing, the message names the benefit title, since
      // it is checked first.
      id = R.id.online_program_detail_description;
      TextView onlineProgramDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailDescription == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ClassroomsOnlineProgramDetailDescriptionBinding((ConstraintLayout) rootView,
          leftGuideline, onlineProgramDetailBenefitTitle, onlineProgramDetailDescription,
          rightGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
