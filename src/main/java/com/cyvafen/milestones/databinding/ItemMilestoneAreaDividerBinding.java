/*
 * Binds the item_milestone_area_divider layout, rooted at a CardView, to typed fields. inflate
 * creates the layout detached, adds it to parent only when asked, and hands the root to bind. bind
 * takes the card from the root itself, then looks up the two required TextViews in order and
 * throws a NullPointerException naming the first missing id.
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

public final class ItemMilestoneAreaDividerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, filled by casting the root rather than by an id
   * search.
   */
  @NonNull
  public final CardView containerMilestoneAreaDivider;

  @NonNull
  public final TextView helperDivider;

  @NonNull
  public final TextView tvMilestoneAreaDivider;

  private ItemMilestoneAreaDividerBinding(@NonNull CardView rootView,
      @NonNull CardView containerMilestoneAreaDivider, @NonNull TextView helperDivider,
      @NonNull TextView tvMilestoneAreaDivider) {
    this.rootView = rootView;
    this.containerMilestoneAreaDivider = containerMilestoneAreaDivider;
    this.helperDivider = helperDivider;
    this.tvMilestoneAreaDivider = tvMilestoneAreaDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilestoneAreaDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_milestone_area_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilestoneAreaDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id is assigned for this step, so the card can never be the reported missing view; if
      // the root is not a CardView, this cast throws ClassCastException before any lookup runs.
      CardView containerMilestoneAreaDivider = (CardView) rootView;

      id = R.id.helperDivider;
      TextView helperDivider = ViewBindings.findChildViewById(rootView, id);
      if (helperDivider == null) {
        break missingId;
      }

      id = R.id.tvMilestoneAreaDivider;
      TextView tvMilestoneAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneAreaDivider == null) {
        break missingId;
      }

      return new ItemMilestoneAreaDividerBinding((CardView) rootView, containerMilestoneAreaDivider,
          helperDivider, tvMilestoneAreaDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
