/*
 * Binds a calendar day event item layout whose root is a ConstraintLayout, giving typed access to
 * its divider, place, time, title and type icon views. Callers pass an inflated root to the static
 * bind, which finds ten views by ID and fails on the first that is absent. The private constructor
 * then keeps only those five views plus the root, which getRoot returns as the item view.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarDayEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventPlace;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView eventTypeIcon;

  /**
   * Takes every looked-up view so the signature matches bind, but agendaDayColor, the three
   * guidelines and eventNew are checked and then dropped. They can still be found through the root
   * view.
   */
  private ClassroomsCalendarDayEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agendaDayColor, @NonNull Guideline classroomsGuidelineEnd,
      @NonNull Guideline classroomsGuidelineStart, @NonNull Guideline classroomsGuidelineTop,
      @NonNull View divider, @NonNull TextView eventNew, @NonNull TextView eventPlace,
      @NonNull TextView eventTime, @NonNull TextView eventTitle, @NonNull ImageView eventTypeIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventPlace = eventPlace;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventTypeIcon = eventTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent ID rather than returning a partial
   * binding. Lookups run in the order below, so if both eventNew and eventTitle are missing, the
   * message names eventNew.
   */
  @NonNull
  public static ClassroomsCalendarDayEventItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed.
      id = R.id.agendaDayColor;
      ImageView agendaDayColor = rootView.findViewById(id);
      if (agendaDayColor == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineEnd;
      Guideline classroomsGuidelineEnd = rootView.findViewById(id);
      if (classroomsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineStart;
      Guideline classroomsGuidelineStart = rootView.findViewById(id);
      if (classroomsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineTop;
      Guideline classroomsGuidelineTop = rootView.findViewById(id);
      if (classroomsGuidelineTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventNew;
      TextView eventNew = rootView.findViewById(id);
      if (eventNew == null) {
        break missingId;
      }

      id = R.id.eventPlace;
      TextView eventPlace = rootView.findViewById(id);
      if (eventPlace == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.eventTypeIcon;
      ImageView eventTypeIcon = rootView.findViewById(id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new ClassroomsCalendarDayEventItemBinding((ConstraintLayout) rootView, agendaDayColor,
          classroomsGuidelineEnd, classroomsGuidelineStart, classroomsGuidelineTop, divider,
          eventNew, eventPlace, eventTime, eventTitle, eventTypeIcon);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
