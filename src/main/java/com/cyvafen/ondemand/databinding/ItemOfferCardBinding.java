/*
 * Binds the offer card item: a MaterialCardView root with avatar and logo images, description and
 * explore texts, and four Guidelines that mark the card's start, end, centre, top and bottom
 * lines. bind looks up all nine children one after another. The first child it cannot find ends
 * the search and is named in a NullPointerException, so a binding is only ever built with every
 * field set. The Guidelines are exposed as fields even though they hold no content; they only give
 * positions that the other views are constrained to.
 */
package com.cyvafen.ondemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.ondemand.R;

public final class ItemOfferCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Guideline bottomHorizontalGuide;

  @NonNull
  public final Guideline centerVerticalGuide;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endVerticalGuide;

  @NonNull
  public final TextView explore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline startVerticalGuide;

  @NonNull
  public final Guideline topHorizontalGuide;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemOfferCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatar,
      @NonNull Guideline bottomHorizontalGuide, @NonNull Guideline centerVerticalGuide,
      @NonNull TextView description, @NonNull Guideline endVerticalGuide, @NonNull TextView explore,
      @NonNull ImageView logo, @NonNull Guideline startVerticalGuide,
      @NonNull Guideline topHorizontalGuide) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomHorizontalGuide = bottomHorizontalGuide;
    this.centerVerticalGuide = centerVerticalGuide;
    this.description = description;
    this.endVerticalGuide = endVerticalGuide;
    this.explore = explore;
    this.logo = logo;
    this.startVerticalGuide = startVerticalGuide;
    this.topHorizontalGuide = topHorizontalGuide;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names, not in screen order, and that order
      // decides which id is reported when several are missing.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomHorizontalGuide;
      Guideline bottomHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuide == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuide;
      Guideline centerVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endVerticalGuide;
      Guideline endVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (endVerticalGuide == null) {
        break missingId;
      }

      id = R.id.explore;
      TextView explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.startVerticalGuide;
      Guideline startVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (startVerticalGuide == null) {
        break missingId;
      }

      id = R.id.topHorizontalGuide;
      Guideline topHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuide == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // MaterialCardView.
      return new ItemOfferCardBinding((MaterialCardView) rootView, avatar, bottomHorizontalGuide,
          centerVerticalGuide, description, endVerticalGuide, explore, logo, startVerticalGuide,
          topHorizontalGuide);
    }
    // id holds the lookup that failed. For example, if logo is absent after the six earlier
    // lookups succeed, id is R.id.logo, and the lookups for startVerticalGuide and
    // topHorizontalGuide never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
