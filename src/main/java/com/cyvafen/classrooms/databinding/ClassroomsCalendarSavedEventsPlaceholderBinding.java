/*
 * Wraps the saved-events shimmer placeholder layout, which has no child with an id, so the binding
 * holds only its root, cast to ShimmerFrameLayout.
 * ClassroomsCalendarSavedEventsFragmentBinding.bind creates it from the included view.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ClassroomsCalendarSavedEventsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ClassroomsCalendarSavedEventsPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarSavedEventsPlaceholderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException at this cast.
    return new ClassroomsCalendarSavedEventsPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
