/*
 * Binds a LinearLayout that is itself the empty-state container and holds a title and a message
 * text view. bind reuses the root as the emptyState field instead of searching for it, then
 * requires both text ids. The chat screen binding calls it on its nested empty-state view.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateTitle;

  private ClassroomsChatEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull TextView emptyStateMessage,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as emptyState, so no lookup can fail for it. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout emptyState = (LinearLayout) rootView;
      // emptyStateMessage must be present for bind to succeed, but the constructor does not keep
      // it, so callers can reach only the title field.
      id = R.id.emptyStateMessage;
      TextView emptyStateMessage = rootView.findViewById(id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = rootView.findViewById(id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // rootView and emptyState are the same object, passed twice.
      return new ClassroomsChatEmptyStateBinding((LinearLayout) rootView, emptyState,
          emptyStateMessage, emptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
