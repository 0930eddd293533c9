/*
 * Binds an event-detail row: a ConstraintLayout holding a MaterialButton and a TextView for past
 * events. bind finds the button first and the text second, so when both are absent the exception
 * names only the button's ID. The binding holds only these final references and does not change
 * the views.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton eventButton;

  @NonNull
  public final TextView txtPastEvent;

  private ClassroomsCalendarEventDetailButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eventButton, @NonNull TextView txtPastEvent) {
    this.rootView = rootView;
    this.eventButton = eventButton;
    this.txtPastEvent = txtPastEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is looked up as event_button while the field is named eventButton, so search for
      // both spellings when tracing this view.
      id = R.id.event_button;
      MaterialButton eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = R.id.txtPastEvent;
      // If the button was found but this text is absent, id now holds txtPastEvent, and that is
      // the name the exception reports.
      TextView txtPastEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtPastEvent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout and runs only after
      // both children exist.
      return new ClassroomsCalendarEventDetailButtonItemBinding((ConstraintLayout) rootView,
          eventButton, txtPastEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
