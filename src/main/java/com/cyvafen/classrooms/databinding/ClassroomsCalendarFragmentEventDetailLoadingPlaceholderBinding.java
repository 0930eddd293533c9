/*
 * Wraps the event-detail loading placeholder layout, which has no child with an id, so the binding
 * holds only its root, cast to ShimmerFrameLayout. There is no inflate method here; the view comes
 * from a parent binding's bind.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding(
      @NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding bind(
      @NonNull View rootView) {
    // Rejects a null root explicitly with the message "rootView", even though the parameter is
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here.
    return new ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
