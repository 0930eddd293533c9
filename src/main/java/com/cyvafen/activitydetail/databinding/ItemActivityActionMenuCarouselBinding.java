/*
 * Binds an item layout made of one RecyclerView, which is both the root and actionMenuCarousel;
 * bind looks up no children by id.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemActivityActionMenuCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView actionMenuCarousel;

  private ItemActivityActionMenuCarouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView actionMenuCarousel) {
    this.rootView = rootView;
    this.actionMenuCarousel = actionMenuCarousel;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityActionMenuCarouselBinding bind(@NonNull View rootView) {
    // Null is refused up front with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    RecyclerView actionMenuCarousel = (RecyclerView) rootView;

    return new ItemActivityActionMenuCarouselBinding((RecyclerView) rootView, actionMenuCarousel);
  }
}
