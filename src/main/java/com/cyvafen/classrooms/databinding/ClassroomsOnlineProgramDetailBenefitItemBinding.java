/*
 * Binds one benefit entry of an online program detail screen: an icon, a title and a description
 * placed against three guidelines in a ConstraintLayout. Only bind is offered, so the entry's root
 * must already be inflated before its views are found. bind checks all six ids in turn. It either
 * returns a fully filled binding through the private constructor or throws, naming the first
 * missing id.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left, right and top guidelines are required by bind just like the visible views, so
   * deleting one from the layout breaks binding at runtime.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView onlineProgramDetailBenefitDescription;

  @NonNull
  public final ImageView onlineProgramDetailBenefitIcon;

  @NonNull
  public final TextView onlineProgramDetailBenefitTitle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameter order matches bind's lookup order, which is alphabetical by id, so a new view added
   * to the layout must be slotted into both in the same place.
   */
  private ClassroomsOnlineProgramDetailBenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull TextView onlineProgramDetailBenefitDescription,
      @NonNull ImageView onlineProgramDetailBenefitIcon,
      @NonNull TextView onlineProgramDetailBenefitTitle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailBenefitDescription = onlineProgramDetailBenefitDescription;
    this.onlineProgramDetailBenefitIcon = onlineProgramDetailBenefitIcon;
    this.onlineProgramDetailBenefitTitle = onlineProgramDetailBenefitTitle;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsOnlineProgramDetailBenefitItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the throw after the block can report which of the six views was
    // absent.
    int id;
    missingId: {
      // left_guideline is the same id constant used by the delete dialog binding; the search runs
      // only under this rootView, so it finds this layout's guideline.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_benefit_description;
      TextView onlineProgramDetailBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailBenefitDescription == null) {
        break missingId;
      }

      id = R.id.online_program_detail_benefit_icon;
      ImageView onlineProgramDetailBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailBenefitIcon == null) {
        break missingId;
      }

      // If the icon is present but the title is not, the lookup stops here and the guidelines
      // after it are never checked.
      id = R.id.online_program_detail_benefit_title;
      TextView onlineProgramDetailBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailBenefitTitle == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // six lookups succeed.
      return new ClassroomsOnlineProgramDetailBenefitItemBinding((ConstraintLayout) rootView,
          leftGuideline, onlineProgramDetailBenefitDescription, onlineProgramDetailBenefitIcon,
          onlineProgramDetailBenefitTitle, rightGuideline, topGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
