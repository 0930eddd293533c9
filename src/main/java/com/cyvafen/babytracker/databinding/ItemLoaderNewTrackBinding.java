/*
 * Binds a loading placeholder whose root is a ShimmerFrameLayout wrapping three cards. bind looks
 * up card1 to card3 by id, throws a NullPointerException naming the first absent one, and
 * otherwise stores them through the private constructor for the public fields and getRoot.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

/**
 * Binding for res/layout/item_loader_new_track.xml.
 */
public final class ItemLoaderNewTrackBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  private ItemLoaderNewTrackBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is recorded before its lookup, so a break leaves id naming the card that was not
   * found.
   */
  @NonNull
  public static ItemLoaderNewTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      // The root is cast only here, after all three cards were found; a root that is not a
      // ShimmerFrameLayout therefore raises ClassCastException instead of the missing-view
      // exception.
      return new ItemLoaderNewTrackBinding((ShimmerFrameLayout) rootView, card1, card2, card3);
    }
    // getResourceName converts the stored int id into its package:type/entry name so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
