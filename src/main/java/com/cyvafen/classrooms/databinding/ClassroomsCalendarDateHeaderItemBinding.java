/*
 * Binds a date header row whose root is a ConstraintLayout and exposes its one TextView,
 * dateLabel. The private constructor leaves bind as the only way to create a binding. bind either
 * returns a finished binding or throws, naming the view that is missing.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarDateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  private ClassroomsCalendarDateHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarDateHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and jump to the shared error path,
    // where id still holds the ID being searched.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // The root cast happens only after the label is found, so a missing label is reported before
      // a wrong root type would be.
      return new ClassroomsCalendarDateHeaderItemBinding((ConstraintLayout) rootView, dateLabel);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
