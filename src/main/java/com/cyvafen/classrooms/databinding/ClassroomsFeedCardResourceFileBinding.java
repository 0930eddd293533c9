/*
 * Binds a file card layout rooted in a ConstraintLayout to fields for its card frame, file name
 * text, file-type icon, message text, time guide frame and view-button text. bind checks nine IDs
 * in order and fails on the first one absent. Among them are a CircleImageView and two Guideline
 * views that must be present for binding to succeed. Only when every view is found does the
 * private constructor run, and getRoot then returns the root.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClassroomsFeedCardResourceFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView viewButton;

  private ClassroomsFeedCardResourceFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull CircleImageView circleImage, @NonNull TextView fileName,
      @NonNull ImageView fileTypeIcon, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull TextView message, @NonNull FrameLayout timeGuide,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.card = card;
    this.fileName = fileName;
    this.fileTypeIcon = fileTypeIcon;
    this.message = message;
    this.timeGuide = timeGuide;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsFeedCardResourceFileBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check share one throw below instead of repeating the error code
    // nine times.
    missingId: {
      id = R.id.card;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // A missing circleImage, or a view with this ID that is not a CircleImageView, makes bind
      // fail even though callers read only the six public fields.
      id = R.id.circleImage;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      // Must be an ImageView or subclass; the assignment casts whatever view findViewById returns.
      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Appears after the guidelines in the check order, so it is reported only if circleImage,
      // fileName, fileTypeIcon and both guidelines were all found.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = rootView.findViewById(id);
      if (timeGuide == null) {
        break missingId;
      }

      // Last check; a view reaching past it means every required ID resolved.
      id = R.id.viewButton;
      TextView viewButton = rootView.findViewById(id);
      if (viewButton == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor, which takes circleImage second and
      // the guidelines after fileTypeIcon.
      return new ClassroomsFeedCardResourceFileBinding((ConstraintLayout) rootView, card,
          circleImage, fileName, fileTypeIcon, guidelineBegin, guidelineEnd, message, timeGuide,
          viewButton);
    }
    // id names the failed lookup here; example: with fileName missing, the message ends with a
    // name of the form package:id/fileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
