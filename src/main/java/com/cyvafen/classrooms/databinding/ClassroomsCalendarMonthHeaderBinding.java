/*
 * Binds the calendar month header: a month label, next and previous month icons, a past-events
 * button, and an included week-days row. There is no inflate method;
 * ClassroomsCalendarFragmentBinding.bind calls this bind on the included header view. Each id is
 * looked up in order, and the week-days row is wrapped by its own binding first, so a fault there
 * surfaces from that call.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included week-days row, created by passing the found view to
   * ClassroomsCalendarWeekDaysBinding.bind.
   */
  @NonNull
  public final ClassroomsCalendarWeekDaysBinding layoutWeekDays;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final MaterialButton myPastEvents;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  private ClassroomsCalendarMonthHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomsCalendarWeekDaysBinding layoutWeekDays, @NonNull TextView monthLabel,
      @NonNull MaterialButton myPastEvents, @NonNull ImageView nextMonth,
      @NonNull ImageView previousMonth) {
    this.rootView = rootView;
    this.layoutWeekDays = layoutWeekDays;
    this.monthLabel = monthLabel;
    this.myPastEvents = myPastEvents;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same stop-at-first-missing lookup as the other bind methods. A missing child of this
   * header makes the parent fragment's bind fail too, because the parent calls this method.
   */
  @NonNull
  public static ClassroomsCalendarMonthHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutWeekDays;
      View layoutWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekDays == null) {
        break missingId;
      }
      // The week-days row is resolved before monthLabel and the other views, so a failure inside
      // it stops binding before they are looked up.
      ClassroomsCalendarWeekDaysBinding binding_layoutWeekDays = ClassroomsCalendarWeekDaysBinding.bind(layoutWeekDays);

      id = R.id.monthLabel;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.myPastEvents;
      MaterialButton myPastEvents = ViewBindings.findChildViewById(rootView, id);
      if (myPastEvents == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ClassroomsCalendarMonthHeaderBinding((ConstraintLayout) rootView,
          binding_layoutWeekDays, monthLabel, myPastEvents, nextMonth, previousMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
