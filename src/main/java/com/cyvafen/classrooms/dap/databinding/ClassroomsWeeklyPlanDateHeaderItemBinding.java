/*
 * Binds a date header row: a ConstraintLayout root holding a single TextView found by the
 * dateHeader id.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsWeeklyPlanDateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateHeader;

  private ClassroomsWeeklyPlanDateHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the one required text view. When it is absent, the block breaks out with id still set
   * to R.id.dateHeader, and the NullPointerException message names that resource. If the view is
   * present but the root is not a ConstraintLayout, the cast fails instead.
   */
  @NonNull
  public static ClassroomsWeeklyPlanDateHeaderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.dateHeader;
      TextView dateHeader = rootView.findViewById(id);
      if (dateHeader == null) {
        break missingId;
      }

      return new ClassroomsWeeklyPlanDateHeaderItemBinding((ConstraintLayout) rootView, dateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
