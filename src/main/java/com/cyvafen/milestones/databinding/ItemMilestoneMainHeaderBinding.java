/*
 * Binds the item_milestone_main_header layout, rooted at a CardView, to typed fields for the card
 * and three TextViews. inflate builds the layout without attaching, adds it to parent only when
 * asked, and then calls bind. bind uses the root itself as the card, searches the descendants for
 * helperDivider, tvMilestoneMainDescription and tvMilestoneMainTitle in that order, and throws at
 * the first one missing, so every field of a constructed binding is non-null.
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

public final class ItemMilestoneMainHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView: bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final CardView containerMilestoneSkillDetail;

  @NonNull
  public final TextView helperDivider;

  @NonNull
  public final TextView tvMilestoneMainDescription;

  @NonNull
  public final TextView tvMilestoneMainTitle;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ItemMilestoneMainHeaderBinding(@NonNull CardView rootView,
      @NonNull CardView containerMilestoneSkillDetail, @NonNull TextView helperDivider,
      @NonNull TextView tvMilestoneMainDescription, @NonNull TextView tvMilestoneMainTitle) {
    this.rootView = rootView;
    this.containerMilestoneSkillDetail = containerMilestoneSkillDetail;
    this.helperDivider = helperDivider;
    this.tvMilestoneMainDescription = tvMilestoneMainDescription;
    this.tvMilestoneMainTitle = tvMilestoneMainTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilestoneMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_milestone_main_header, parent, false);
    // parent must be non-null here; the inflate call above never attaches, so this is the only
    // place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilestoneMainHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      CardView containerMilestoneSkillDetail = (CardView) rootView;

      id = R.id.helperDivider;
      TextView helperDivider = ViewBindings.findChildViewById(rootView, id);
      if (helperDivider == null) {
        break missingId;
      }

      id = R.id.tvMilestoneMainDescription;
      TextView tvMilestoneMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneMainDescription == null) {
        break missingId;
      }

      id = R.id.tvMilestoneMainTitle;
      TextView tvMilestoneMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneMainTitle == null) {
        break missingId;
      }

      return new ItemMilestoneMainHeaderBinding((CardView) rootView, containerMilestoneSkillDetail,
          helperDivider, tvMilestoneMainDescription, tvMilestoneMainTitle);
    }
    // A layout that has helperDivider but lacks tvMilestoneMainDescription leaves the block with
    // that id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
