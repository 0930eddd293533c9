/*
 * Wraps the loading state layout, whose root is a shimmer frame layout with no child references,
 * so bind only checks and casts the given view.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A view binding for the chat loading state layout.
 */
public final class ClassroomsChatLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ClassroomsChatLoadingStateBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatLoadingStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. The chat list binding passes its
    // included loading view through here.
    return new ClassroomsChatLoadingStateBinding((ShimmerFrameLayout) rootView);
  }
}
