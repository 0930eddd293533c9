/*
 * Wraps a ShimmerFrameLayout root that has no children looked up by ID, so bind only checks that a
 * root was given and casts it.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PlaceholderCardsLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private PlaceholderCardsLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderCardsLoadingBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView" before the cast, despite the NonNull
    // annotation on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaceholderCardsLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
