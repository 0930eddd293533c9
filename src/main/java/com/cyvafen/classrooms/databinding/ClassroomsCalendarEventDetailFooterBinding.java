/*
 * Binds an event-detail footer: a ConstraintLayout holding one MaterialButton, stored as
 * classroomsEventDetailRemoveSave. bind finds that button under the given root. It returns a
 * binding when the button is present and throws a NullPointerException with the button's resource
 * name when it is absent.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton classroomsEventDetailRemoveSave;

  private ClassroomsCalendarEventDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton classroomsEventDetailRemoveSave) {
    this.rootView = rootView;
    this.classroomsEventDetailRemoveSave = classroomsEventDetailRemoveSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is set once; on failure it still holds this button's ID for the
      // message.
      id = R.id.classrooms_event_detail_remove_save;
      MaterialButton classroomsEventDetailRemoveSave = ViewBindings.findChildViewById(rootView, id);
      if (classroomsEventDetailRemoveSave == null) {
        break missingId;
      }

      // The root is cast only here, after the button is found, so a missing button is reported
      // before a wrong root type would be.
      return new ClassroomsCalendarEventDetailFooterBinding((ConstraintLayout) rootView,
          classroomsEventDetailRemoveSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
