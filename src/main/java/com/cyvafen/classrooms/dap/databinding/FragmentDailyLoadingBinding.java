/*
 * Wraps a root view that must be a ShimmerFrameLayout and has no child lookups, so bind only
 * checks for null and casts.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDailyLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private FragmentDailyLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyLoadingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not prevent a null at runtime, so this check makes a null
    // argument fail with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDailyLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
