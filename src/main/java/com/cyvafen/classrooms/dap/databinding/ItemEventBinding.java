/*
 * Binds one event row with a ConstraintLayout root and exposes its hour and title text views. bind
 * checks three ids in order, circleDot first and then the hour and title texts, and throws naming
 * the first one missing.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classroomsDapEventItemHour;

  @NonNull
  public final TextView classroomsDapEventItemTitle;

  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleDot,
      @NonNull TextView classroomsDapEventItemHour,
      @NonNull TextView classroomsDapEventItemTitle) {
    this.rootView = rootView;
    this.classroomsDapEventItemHour = classroomsDapEventItemHour;
    this.classroomsDapEventItemTitle = classroomsDapEventItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, suppose a row's circleDot image exists but its hour text is absent. The block
   * breaks out with id equal to R.id.classrooms_dap_event_item_hour, the title lookup never runs,
   * and the message names the hour view.
   */
  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.circleDot;
      ImageView circleDot = rootView.findViewById(id);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_event_item_hour;
      TextView classroomsDapEventItemHour = rootView.findViewById(id);
      if (classroomsDapEventItemHour == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_event_item_title;
      TextView classroomsDapEventItemTitle = rootView.findViewById(id);
      if (classroomsDapEventItemTitle == null) {
        break missingId;
      }

      return new ItemEventBinding((ConstraintLayout) rootView, circleDot, classroomsDapEventItemHour,
          classroomsDapEventItemTitle);
    }
    // The name comes from the root's own Resources, so the message shows the package-qualified
    // form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
