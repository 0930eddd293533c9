/*
 * Wraps an already-inflated shimmer layout as a ViewBinding with no children to look up; bind
 * takes the root, and getRoot hands the same object back.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CatalogLoadingListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CatalogLoadingListBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLoadingListBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view given is itself a ShimmerFrameLayout.
    return new CatalogLoadingListBinding((ShimmerFrameLayout) rootView);
  }
}
