/*
 * Binds an already inflated view whose ConstraintLayout root holds one ImageView, and exposes that
 * view as ppCarouselImage. bind either returns a binding or throws with the name of the missing
 * id.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class PremiumProcessPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named ppCarouselImage, but it is looked up by the id pp_carousel_image.
   */
  @NonNull
  public final ImageView ppCarouselImage;

  private PremiumProcessPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ppCarouselImage) {
    this.rootView = rootView;
    this.ppCarouselImage = ppCarouselImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProcessPagerItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // If no view with this id exists, the break leaves id at this value, so the message names
      // pp_carousel_image.
      id = R.id.pp_carousel_image;
      ImageView ppCarouselImage = ViewBindings.findChildViewById(rootView, id);
      if (ppCarouselImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the image is found, so a root of another
      // type throws a ClassCastException here.
      return new PremiumProcessPagerItemBinding((ConstraintLayout) rootView, ppCarouselImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
