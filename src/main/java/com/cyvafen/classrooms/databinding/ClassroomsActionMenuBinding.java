/*
 * Wraps a FrameLayout menu that holds four image buttons, and finds each button once by id so
 * callers can reach it as a typed field. The only way to build an instance is bind, which checks
 * the buttons in a fixed order and fails on the first one missing from the tree. The chat screen
 * binding calls bind on its nested action menu view and exposes the result as a field.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsActionMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cancelActionMenu;

  @NonNull
  public final ImageButton deleteAction;

  @NonNull
  public final ImageButton replayAction;

  @NonNull
  public final ImageButton reportAction;

  private ClassroomsActionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cancelActionMenu, @NonNull ImageButton deleteAction,
      @NonNull ImageButton replayAction, @NonNull ImageButton reportAction) {
    this.rootView = rootView;
    this.cancelActionMenu = cancelActionMenu;
    this.deleteAction = deleteAction;
    this.replayAction = replayAction;
    this.reportAction = reportAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsActionMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelActionMenu;
      ImageButton cancelActionMenu = rootView.findViewById(id);
      if (cancelActionMenu == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      ImageButton deleteAction = rootView.findViewById(id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.replayAction;
      ImageButton replayAction = rootView.findViewById(id);
      if (replayAction == null) {
        break missingId;
      }

      id = R.id.reportAction;
      ImageButton reportAction = rootView.findViewById(id);
      if (reportAction == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout. Any other root type throws
      // ClassCastException, even after all four buttons were found.
      return new ClassroomsActionMenuBinding((FrameLayout) rootView, cancelActionMenu,
          deleteAction, replayAction, reportAction);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
