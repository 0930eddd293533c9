/*
 * Binds a view whose root is itself a ViewPager2, exposed both as the root and as ppPlanCarousel,
 * so the two fields refer to the same object and no child lookup is done.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PremiumProcessCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 ppPlanCarousel;

  private PremiumProcessCarouselItemBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 ppPlanCarousel) {
    this.rootView = rootView;
    this.ppPlanCarousel = ppPlanCarousel;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProcessCarouselItemBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ViewPager2 throws a ClassCastException here.
    ViewPager2 ppPlanCarousel = (ViewPager2) rootView;

    return new PremiumProcessCarouselItemBinding((ViewPager2) rootView, ppPlanCarousel);
  }
}
