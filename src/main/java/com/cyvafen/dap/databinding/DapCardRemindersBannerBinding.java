/*
 * Binds a layout whose ConstraintLayout root holds a button, a close image button, an image and a
 * title text. bind() looks up all four children by id and fails fast if any is absent. The button
 * and close button are kept as public fields, and getRoot() hands back the root for attaching to a
 * parent.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.dap.R;

public final class DapCardRemindersBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dapReminderButton;

  @NonNull
  public final ImageButton dapReminderClose;

  private DapCardRemindersBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dapReminderButton, @NonNull ImageButton dapReminderClose,
      @NonNull ImageView dapReminderImage, @NonNull TextView dapReminderTitle) {
    this.rootView = rootView;
    this.dapReminderButton = dapReminderButton;
    this.dapReminderClose = dapReminderClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Call with the inflated root of this layout. Children are searched among the root's descendants
   * and checked in the order button, close, image, title.
   */
  @NonNull
  public static DapCardRemindersBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id holding the first
    // missing view. The code after the block turns that id into its resource name for the
    // exception message.
    missingId: {
      id = R.id.dap_reminder_button;
      Button dapReminderButton = rootView.findViewById(id);
      if (dapReminderButton == null) {
        break missingId;
      }

      id = R.id.dap_reminder_close;
      ImageButton dapReminderClose = rootView.findViewById(id);
      if (dapReminderClose == null) {
        break missingId;
      }

      id = R.id.dap_reminder_image;
      ImageView dapReminderImage = rootView.findViewById(id);
      if (dapReminderImage == null) {
        break missingId;
      }

      id = R.id.dap_reminder_title;
      TextView dapReminderTitle = rootView.findViewById(id);
      if (dapReminderTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DapCardRemindersBannerBinding((ConstraintLayout) rootView, dapReminderButton,
          dapReminderClose, dapReminderImage, dapReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
