/*
 * Binds the item_milestone_update_pending_skills layout, rooted at a CardView, to typed fields for
 * the card and three TextViews. inflate creates the layout without attaching, adds it to parent
 * only when asked, and calls bind. bind takes the card from the root, looks up helperDivider,
 * tvMilestoneBabyTitle and tvMilestoneUpdateDescription in that order, and either returns a
 * binding with all fields set or throws a NullPointerException naming the first missing id.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class ItemMilestoneUpdatePendingSkillsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView containerMilestoneUpdateIA;

  @NonNull
  public final TextView helperDivider;

  @NonNull
  public final TextView tvMilestoneBabyTitle;

  @NonNull
  public final TextView tvMilestoneUpdateDescription;

  private ItemMilestoneUpdatePendingSkillsBinding(@NonNull CardView rootView,
      @NonNull CardView containerMilestoneUpdateIA, @NonNull TextView helperDivider,
      @NonNull TextView tvMilestoneBabyTitle, @NonNull TextView tvMilestoneUpdateDescription) {
    this.rootView = rootView;
    this.containerMilestoneUpdateIA = containerMilestoneUpdateIA;
    this.helperDivider = helperDivider;
    this.tvMilestoneBabyTitle = tvMilestoneBabyTitle;
    this.tvMilestoneUpdateDescription = tvMilestoneUpdateDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilestoneUpdatePendingSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout root because attachToRoot is false; a null parent is accepted here
    // but not by the addView call below.
    View root = inflater.inflate(R.layout.item_milestone_update_pending_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilestoneUpdatePendingSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      CardView containerMilestoneUpdateIA = (CardView) rootView;

      id = R.id.helperDivider;
      TextView helperDivider = ViewBindings.findChildViewById(rootView, id);
      if (helperDivider == null) {
        break missingId;
      }

      id = R.id.tvMilestoneBabyTitle;
      TextView tvMilestoneBabyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneBabyTitle == null) {
        break missingId;
      }

      id = R.id.tvMilestoneUpdateDescription;
      TextView tvMilestoneUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneUpdateDescription == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views, which is what backs the @NonNull marks
      // on the fields.
      return new ItemMilestoneUpdatePendingSkillsBinding((CardView) rootView,
          containerMilestoneUpdateIA, helperDivider, tvMilestoneBabyTitle,
          tvMilestoneUpdateDescription);
    }
    // id still holds the value from the failed lookup, for example R.id.tvMilestoneBabyTitle when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
