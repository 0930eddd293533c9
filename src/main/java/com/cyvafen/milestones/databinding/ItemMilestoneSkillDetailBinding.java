/*
 * Binds the item_milestone_skill_detail layout, rooted at a CardView, to typed fields for an
 * image, four TextViews, a constraint-layout Group and the card itself. inflate builds the layout
 * detached, attaches it to parent on request, and delegates to bind, the only caller of the
 * private constructor. bind searches descendants by id in a fixed order, taking the card from the
 * root between the first and second lookups, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class ItemMilestoneSkillDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView IcoMilestoneSkillDetail;

  /**
   * Filled by casting the root, so it is rootView under another name.
   */
  @NonNull
  public final CardView containerMilestoneSkillDetail;

  @NonNull
  public final TextView helperDivider;

  @NonNull
  public final TextView tvMilestoneSkillBullet;

  @NonNull
  public final TextView tvMilestoneSkillName;

  @NonNull
  public final TextView tvMilestoneSkillPending;

  /**
   * A constraint-layout Group, found by id like any other view; setting its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group vgIsPending;

  private ItemMilestoneSkillDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView IcoMilestoneSkillDetail,
      @NonNull CardView containerMilestoneSkillDetail, @NonNull TextView helperDivider,
      @NonNull TextView tvMilestoneSkillBullet, @NonNull TextView tvMilestoneSkillName,
      @NonNull TextView tvMilestoneSkillPending, @NonNull Group vgIsPending) {
    this.rootView = rootView;
    this.IcoMilestoneSkillDetail = IcoMilestoneSkillDetail;
    this.containerMilestoneSkillDetail = containerMilestoneSkillDetail;
    this.helperDivider = helperDivider;
    this.tvMilestoneSkillBullet = tvMilestoneSkillBullet;
    this.tvMilestoneSkillName = tvMilestoneSkillName;
    this.tvMilestoneSkillPending = tvMilestoneSkillPending;
    this.vgIsPending = vgIsPending;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilestoneSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_milestone_skill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilestoneSkillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing IcoMilestoneSkillDetail is reported
      // even when the root is not a CardView; if the image is found but the root is not a
      // CardView, the cast at the next step throws ClassCastException.
      id = R.id.IcoMilestoneSkillDetail;
      ImageView IcoMilestoneSkillDetail = ViewBindings.findChildViewById(rootView, id);
      if (IcoMilestoneSkillDetail == null) {
        break missingId;
      }

      // No id is set for this step, so if a later lookup fails, the reported id is that later
      // view's and never the card's.
      CardView containerMilestoneSkillDetail = (CardView) rootView;

      id = R.id.helperDivider;
      TextView helperDivider = ViewBindings.findChildViewById(rootView, id);
      if (helperDivider == null) {
        break missingId;
      }

      id = R.id.tvMilestoneSkillBullet;
      TextView tvMilestoneSkillBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneSkillBullet == null) {
        break missingId;
      }

      id = R.id.tvMilestoneSkillName;
      TextView tvMilestoneSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneSkillName == null) {
        break missingId;
      }

      id = R.id.tvMilestoneSkillPending;
      TextView tvMilestoneSkillPending = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneSkillPending == null) {
        break missingId;
      }

      id = R.id.vgIsPending;
      // The same null rule as for the TextViews applies: a layout without vgIsPending fails here
      // even after all the other views were found.
      Group vgIsPending = ViewBindings.findChildViewById(rootView, id);
      if (vgIsPending == null) {
        break missingId;
      }

      return new ItemMilestoneSkillDetailBinding((CardView) rootView, IcoMilestoneSkillDetail,
          containerMilestoneSkillDetail, helperDivider, tvMilestoneSkillBullet, tvMilestoneSkillName,
          tvMilestoneSkillPending, vgIsPending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
