/*
 * Binds a recommendation card: the root MaterialCardView plus an action button, an image and a
 * title and subtitle text. bind finds the children by id one at a time and throws a
 * NullPointerException naming the first missing one; otherwise it hands them to the private
 * constructor, which only stores them for the public fields and getRoot.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.babytracker.R;

/**
 * Binding for res/layout/item_list_recommended.xml.
 */
public final class ItemListRecommendedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRecommendedAction;

  /**
   * The same object as the root returned by getRoot, because bind assigns both from the view it is
   * given rather than from a child lookup.
   */
  @NonNull
  public final MaterialCardView cardRecommendedCoach;

  @NonNull
  public final ShapeableImageView ivRecommendedCoach;

  @NonNull
  public final TextView tvRecommendedSubtitle;

  @NonNull
  public final TextView tvRecommendedTitle;

  private ItemListRecommendedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnRecommendedAction, @NonNull MaterialCardView cardRecommendedCoach,
      @NonNull ShapeableImageView ivRecommendedCoach, @NonNull TextView tvRecommendedSubtitle,
      @NonNull TextView tvRecommendedTitle) {
    this.rootView = rootView;
    this.btnRecommendedAction = btnRecommendedAction;
    this.cardRecommendedCoach = cardRecommendedCoach;
    this.ivRecommendedCoach = ivRecommendedCoach;
    this.tvRecommendedSubtitle = tvRecommendedSubtitle;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is button, root cast, image, subtitle, title; that order decides which id the
   * exception names when more than one child is missing.
   */
  @NonNull
  public static ItemListRecommendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnRecommendedAction;
      MaterialButton btnRecommendedAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendedAction == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root; a root
      // of another type fails here with ClassCastException rather than with the missing-view
      // exception.
      MaterialCardView cardRecommendedCoach = (MaterialCardView) rootView;

      id = R.id.ivRecommendedCoach;
      ShapeableImageView ivRecommendedCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedCoach == null) {
        break missingId;
      }

      id = R.id.tvRecommendedSubtitle;
      TextView tvRecommendedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      return new ItemListRecommendedBinding((MaterialCardView) rootView, btnRecommendedAction,
          cardRecommendedCoach, ivRecommendedCoach, tvRecommendedSubtitle, tvRecommendedTitle);
    }
    // Only reached via break, with id still holding the child whose lookup returned null, turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
