/*
 * Binds a calendar day cell: a ConstraintLayout holding a day label, a start divider view, an end
 * divider view and an ImageView used as the selected-day indicator. bind looks up the four
 * children in a fixed order and stops at the first one that is absent. The error therefore names
 * only that first missing ID, even when later ones are also absent. The root is obtained by
 * casting, not by lookup, and the private constructor sets every field exactly once.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final View endDivider;

  @NonNull
  public final ImageView selectedDayIndicator;

  @NonNull
  public final View startDivider;

  private ClassroomsCalendarDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayLabel, @NonNull View endDivider,
      @NonNull ImageView selectedDayIndicator, @NonNull View startDivider) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.endDivider = endDivider;
    this.selectedDayIndicator = selectedDayIndicator;
    this.startDivider = startDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarDayItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. For example, if dayLabel is found but endDivider is not, the message names
    // endDivider and the last two lookups never run.
    int id;
    missingId: {
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.endDivider;
      // endDivider and startDivider are typed as plain View, so a widget of any type under those
      // IDs satisfies the lookup.
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.selectedDayIndicator;
      // The generic lookup is assigned to an ImageView. A view of another type under this ID
      // therefore fails with ClassCastException, not with the missing-ID error.
      ImageView selectedDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayIndicator == null) {
        break missingId;
      }

      id = R.id.startDivider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ClassroomsCalendarDayItemBinding((ConstraintLayout) rootView, dayLabel,
          endDivider, selectedDayIndicator, startDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
