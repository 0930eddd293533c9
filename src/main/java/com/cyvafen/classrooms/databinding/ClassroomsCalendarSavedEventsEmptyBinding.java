/*
 * Binds the empty-state layout shown in the saved-events screen: an image and a text on a
 * ConstraintLayout root. ClassroomsCalendarSavedEventsFragmentBinding.bind calls this bind on its
 * included view, so a missing image or text here makes binding the whole saved-events screen fail.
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

public final class ClassroomsCalendarSavedEventsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyEventsImage;

  @NonNull
  public final TextView emptyEventsText;

  private ClassroomsCalendarSavedEventsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyEventsImage, @NonNull TextView emptyEventsText) {
    this.rootView = rootView;
    this.emptyEventsImage = emptyEventsImage;
    this.emptyEventsText = emptyEventsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks empty_events_image first and then empty_events_text. If both are missing, the error
   * names the image id.
   */
  @NonNull
  public static ClassroomsCalendarSavedEventsEmptyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_events_image;
      ImageView emptyEventsImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyEventsImage == null) {
        break missingId;
      }

      id = R.id.empty_events_text;
      TextView emptyEventsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyEventsText == null) {
        break missingId;
      }

      return new ClassroomsCalendarSavedEventsEmptyBinding((ConstraintLayout) rootView,
          emptyEventsImage, emptyEventsText);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
