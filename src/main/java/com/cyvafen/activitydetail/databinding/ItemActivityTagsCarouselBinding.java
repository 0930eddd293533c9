/*
 * Binds an item layout that is a single RecyclerView, used directly as both the root and
 * tagsCarousel, so no id lookup happens.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemActivityTagsCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView tagsCarousel;

  private ItemActivityTagsCarouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView tagsCarousel) {
    this.rootView = rootView;
    this.tagsCarousel = tagsCarousel;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTagsCarouselBinding bind(@NonNull View rootView) {
    // Null input is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RecyclerView tagsCarousel = (RecyclerView) rootView;

    return new ItemActivityTagsCarouselBinding((RecyclerView) rootView, tagsCarousel);
  }
}
