/*
 * Wraps a shimmer placeholder layout that exposes no child views, so the binding holds only its
 * ShimmerFrameLayout root.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ClassroomsOnlineProgramsDetailPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ClassroomsOnlineProgramsDetailPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsOnlineProgramsDetailPlaceholderBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, which would otherwise yield a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ClassroomsOnlineProgramsDetailPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
