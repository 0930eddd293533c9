/*
 * Binds the badge section, a ConstraintLayout root with an icon, a title, a summary text and a
 * divider, into final typed fields. bind is the only factory. It first takes the root as
 * badgeSkillDetSection and then searches four children by id. It passes everything to the private
 * constructor, which stores the same root object twice. An absent child stops binding with a
 * NullPointerException naming its id.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemBadgeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgeSkillDetSection;

  @NonNull
  public final ImageView ivBadgeSkillDetIcon;

  @NonNull
  public final TextView tvBadgeSkillDetSummary;

  @NonNull
  public final TextView tvBadgeSkillDetTitle;

  /**
   * Declared as a plain View because the divider is only found by id here, with no type narrower
   * than View.
   */
  @NonNull
  public final View viewBadgeDivider;

  private SkillDetailLayoutItemBadgeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout badgeSkillDetSection, @NonNull ImageView ivBadgeSkillDetIcon,
      @NonNull TextView tvBadgeSkillDetSummary, @NonNull TextView tvBadgeSkillDetTitle,
      @NonNull View viewBadgeDivider) {
    this.rootView = rootView;
    this.badgeSkillDetSection = badgeSkillDetSection;
    this.ivBadgeSkillDetIcon = ivBadgeSkillDetIcon;
    this.tvBadgeSkillDetSummary = tvBadgeSkillDetSummary;
    this.tvBadgeSkillDetTitle = tvBadgeSkillDetTitle;
    this.viewBadgeDivider = viewBadgeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemBadgeSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The root cast happens before any id is assigned. A wrong root type therefore fails with
      // ClassCastException, never with the missing-id path that needs id set.
      ConstraintLayout badgeSkillDetSection = (ConstraintLayout) rootView;

      // Each lookup below that breaks leaves id set to its own resource, so the report always
      // names the view that was just searched.
      id = R.id.ivBadgeSkillDetIcon;
      ImageView ivBadgeSkillDetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeSkillDetIcon == null) {
        break missingId;
      }

      id = R.id.tvBadgeSkillDetSummary;
      TextView tvBadgeSkillDetSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSkillDetSummary == null) {
        break missingId;
      }

      id = R.id.tvBadgeSkillDetTitle;
      TextView tvBadgeSkillDetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSkillDetTitle == null) {
        break missingId;
      }

      id = R.id.viewBadgeDivider;
      // The divider is checked last. If it and tvBadgeSkillDetTitle are both missing, the title is
      // reported, because its check comes first and breaks before this line.
      View viewBadgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeDivider == null) {
        break missingId;
      }

      return new SkillDetailLayoutItemBadgeSectionBinding((ConstraintLayout) rootView,
          badgeSkillDetSection, ivBadgeSkillDetIcon, tvBadgeSkillDetSummary,
          tvBadgeSkillDetTitle, viewBadgeDivider);
    }
    // Only the four searched ids can appear here, because the root itself has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
