/*
 * Wraps an already-inflated shimmer layout as a ViewBinding with no child views, so bind only
 * checks and casts the root that getRoot later returns.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CatalogLoadingListCardImageEndBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CatalogLoadingListCardImageEndBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLoadingListCardImageEndBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what stops a null root from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the passed view is the ShimmerFrameLayout root itself, not
    // a parent of it.
    return new CatalogLoadingListCardImageEndBinding((ShimmerFrameLayout) rootView);
  }
}
