/*
 * Binds a layout whose root is a ConstraintLayout with no child views to expose, so bind only
 * checks the root and casts it.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ClassroomsCalendarDayEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ClassroomsCalendarDayEmptyItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarDayEmptyItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored. This check
    // is what keeps getRoot non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassroomsCalendarDayEmptyItemBinding((ConstraintLayout) rootView);
  }
}
