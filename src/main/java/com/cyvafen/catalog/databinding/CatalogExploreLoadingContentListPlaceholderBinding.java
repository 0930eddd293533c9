/*
 * Wraps a loading placeholder whose root is a ShimmerFrameLayout; it holds no child views, so bind
 * only checks and casts the root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CatalogExploreLoadingContentListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CatalogExploreLoadingContentListPlaceholderBinding(
      @NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreLoadingContentListPlaceholderBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new CatalogExploreLoadingContentListPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
