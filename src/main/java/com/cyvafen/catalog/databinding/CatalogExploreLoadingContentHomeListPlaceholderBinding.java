/*
 * Wraps a placeholder layout whose root is a ShimmerFrameLayout and exposes no child views. It
 * only gives typed access to that root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CatalogExploreLoadingContentHomeListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CatalogExploreLoadingContentHomeListPlaceholderBinding(
      @NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreLoadingContentHomeListPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check is the cast: a root that is not a ShimmerFrameLayout throws
    // ClassCastException here.
    return new CatalogExploreLoadingContentHomeListPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
