/*
 * Binds the item_card_milestone layout, whose CardView root holds a LinearLayout, an ImageView and
 * a TextView. inflate creates the card under an optional parent and attaches it only when asked.
 * bind resolves the three ids in order and throws with the resource name of the first one absent,
 * so a returned binding never holds a null field.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class ItemCardMilestoneBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * This is a child LinearLayout inside the card and is separate from rootView, which getRoot()
   * returns as the CardView itself.
   */
  public final LinearLayout cardItemMilestone;

  public final ImageView ivCheckedMilestone;

  public final TextView tvMilestoneDesc;

  private ItemCardMilestoneBinding(CardView rootView,
      LinearLayout cardItemMilestone, ImageView ivCheckedMilestone,
      TextView tvMilestoneDesc) {
    this.rootView = rootView;
    this.cardItemMilestone = cardItemMilestone;
    this.ivCheckedMilestone = ivCheckedMilestone;
    this.tvMilestoneDesc = tvMilestoneDesc;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCardMilestoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is false, so the card joins the
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.item_card_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardMilestoneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardItemMilestone;
      LinearLayout cardItemMilestone = ViewBindings.findChildViewById(rootView, id);
      if (cardItemMilestone == null) {
        break missingId;
      }

      id = R.id.ivCheckedMilestone;
      ImageView ivCheckedMilestone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedMilestone == null) {
        break missingId;
      }

      id = R.id.tvMilestoneDesc;
      TextView tvMilestoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneDesc == null) {
        break missingId;
      }

      // This cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException instead of the missing-view NullPointerException.
      return new ItemCardMilestoneBinding((CardView) rootView, cardItemMilestone, ivCheckedMilestone,
          tvMilestoneDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
