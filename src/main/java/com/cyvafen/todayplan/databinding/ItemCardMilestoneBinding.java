/*
 * Binds the item_card_milestone layout, whose CardView root holds a LinearLayout, an ImageView and
 * a TextView. Its one inflate method takes a parent and an attach flag, creates the card and
 * passes it to bind. bind resolves the three children by ID. It returns a binding only when all
 * three exist; otherwise it throws, naming the first absent child.
 */
package com.cyvafen.todayplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.todayplan.R;

public final class ItemCardMilestoneBinding implements ViewBinding {
  /**
   * The card view given to bind; getRoot returns it for adding to a parent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardItemMilestone;

  @NonNull
  public final ImageView ivCheckedMilestone;

  @NonNull
  public final TextView tvMilestoneDesc;

  private ItemCardMilestoneBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardItemMilestone, @NonNull ImageView ivCheckedMilestone,
      @NonNull TextView tvMilestoneDesc) {
    this.rootView = rootView;
    this.cardItemMilestone = cardItemMilestone;
    this.ivCheckedMilestone = ivCheckedMilestone;
    this.tvMilestoneDesc = tvMilestoneDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so the parent's layout params are always available.
   * Callers choose whether the card is added to that parent immediately.
   */
  @NonNull
  public static ItemCardMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the card itself, which bind casts to
    // CardView. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_card_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMilestoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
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

      // Reached only after all three lookups succeed. A root that is not a CardView throws
      // ClassCastException at this cast.
      return new ItemCardMilestoneBinding((CardView) rootView, cardItemMilestone, ivCheckedMilestone,
          tvMilestoneDesc);
    }
    // id still holds the failing lookup's ID. For example, if only tvMilestoneDesc is absent, the
    // other two checks pass and the message names tvMilestoneDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
