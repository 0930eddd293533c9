/*
 * Wraps a shimmer loading placeholder whose root is a ShimmerFrameLayout; no child views are
 * referenced.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ClassroomsWeeklyPlanContentListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ClassroomsWeeklyPlanContentListPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no children to look up, bind only rejects a null root and casts it, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public static ClassroomsWeeklyPlanContentListPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassroomsWeeklyPlanContentListPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
