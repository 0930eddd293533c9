/*
 * Gives typed access to the place text of a calendar event detail row whose root is a
 * ConstraintLayout. The static bind checks five views by ID: the three margin guidelines, the
 * place text and its icon. It throws on the first absent one. Only place and the root are kept,
 * and getRoot hands the root back.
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

public final class ClassroomsCalendarEventDetailPlaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView place;

  /**
   * placeIcon and the guidelines are accepted only so bind can pass everything it verified; none
   * of them are stored.
   */
  private ClassroomsCalendarEventDetailPlaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftMarginGuideline, @NonNull TextView place,
      @NonNull ImageView placeIcon, @NonNull Guideline rightMarginGuideline,
      @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.place = place;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailPlaceItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below reads the ID that was missing.
      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = rootView.findViewById(id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeIcon;
      ImageView placeIcon = rootView.findViewById(id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = rootView.findViewById(id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = rootView.findViewById(id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      return new ClassroomsCalendarEventDetailPlaceItemBinding((ConstraintLayout) rootView,
          leftMarginGuideline, place, placeIcon, rightMarginGuideline, topMarginGuideline);
    }
    // For example, if only placeIcon is absent, the first two lookups succeed and the exception
    // names the placeIcon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
