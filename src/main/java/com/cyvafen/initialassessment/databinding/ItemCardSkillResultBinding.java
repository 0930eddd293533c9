/*
 * Binds a CardView result card with a title, a description, a score and a milestone text, grouped
 * in two LinearLayouts. The root card is exposed twice, through getRoot and as
 * itemCardSkillResultContainer. bind searches six children by ID in declaration order and throws
 * with the name of the first one that is missing. With no inflate method, the caller supplies an
 * already inflated root.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemCardSkillResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentMilestone;

  @NonNull
  public final CardView itemCardSkillResultContainer;

  @NonNull
  public final LinearLayout itemSkillResult;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMilestoneText;

  @NonNull
  public final TextView tvScoreSkill;

  private ItemCardSkillResultBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentMilestone, @NonNull CardView itemCardSkillResultContainer,
      @NonNull LinearLayout itemSkillResult, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemTitle, @NonNull TextView tvMilestoneText,
      @NonNull TextView tvScoreSkill) {
    this.rootView = rootView;
    this.contentMilestone = contentMilestone;
    this.itemCardSkillResultContainer = itemCardSkillResultContainer;
    this.itemSkillResult = itemSkillResult;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvMilestoneText = tvMilestoneText;
    this.tvScoreSkill = tvScoreSkill;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView object as itemCardSkillResultContainer.
    return rootView;
  }

  /**
   * rootView must be a CardView, because it is cast while the lookups are still under way, not
   * only at the end.
   */
  @NonNull
  public static ItemCardSkillResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentMilestone;
      LinearLayout contentMilestone = ViewBindings.findChildViewById(rootView, id);
      if (contentMilestone == null) {
        break missingId;
      }

      // This cast sits between lookups. If contentMilestone is missing, the error names it. If
      // contentMilestone is found but the root is not a CardView, a ClassCastException is thrown
      // before itemSkillResult and the other children are checked. No ID is used for this step, so
      // id still holds R.id.contentMilestone at this point.
      CardView itemCardSkillResultContainer = (CardView) rootView;

      id = R.id.itemSkillResult;
      LinearLayout itemSkillResult = ViewBindings.findChildViewById(rootView, id);
      if (itemSkillResult == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvMilestoneText;
      TextView tvMilestoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneText == null) {
        break missingId;
      }

      id = R.id.tvScoreSkill;
      TextView tvScoreSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSkill == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as itemCardSkillResultContainer.
      return new ItemCardSkillResultBinding((CardView) rootView, contentMilestone,
          itemCardSkillResultContainer, itemSkillResult, tvItemDesc, tvItemTitle, tvMilestoneText,
          tvScoreSkill);
    }
    // For example, if tvScoreSkill alone is absent, the five earlier lookups succeed, id ends as
    // R.id.tvScoreSkill, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
