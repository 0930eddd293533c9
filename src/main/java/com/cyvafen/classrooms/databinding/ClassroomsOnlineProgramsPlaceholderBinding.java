/*
 * Wraps the shimmer placeholder view in a ViewBinding with no child fields. bind() rejects a null
 * view and requires the root to be a ShimmerFrameLayout.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ClassroomsOnlineProgramsPlaceholderBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ClassroomsOnlineProgramsPlaceholderBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ClassroomsOnlineProgramsPlaceholderBinding bind(View rootView) {
    // A null root fails here with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ClassroomsOnlineProgramsPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
