/*
 * Binds a LinearLayout error panel to its single reload Button, which callers use to attach the
 * retry action. With one view there is no labelled block: bind looks up the button and throws at
 * once if it is absent.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reloadMessages;

  private ClassroomsChatErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button reloadMessages) {
    this.rootView = rootView;
    this.reloadMessages = reloadMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatErrorStateBinding bind(@NonNull View rootView) {
    int id = R.id.reloadMessages;
    Button reloadMessages = rootView.findViewById(id);
    if (reloadMessages == null) {
      // The id is turned into its resource name only on failure, so the message shows which view
      // the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException even though the
    // button was found.
    return new ClassroomsChatErrorStateBinding((LinearLayout) rootView, reloadMessages);
  }
}
