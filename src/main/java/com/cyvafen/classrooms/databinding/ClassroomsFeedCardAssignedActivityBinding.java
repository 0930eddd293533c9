/*
 * Holds typed references to the views of one feed card layout whose root is a ConstraintLayout.
 * The static bind method looks up each required ID under a given root in a fixed order. When every
 * lookup succeeds it builds the binding, and otherwise it throws an exception naming the first ID
 * it could not find. Callers get an instance only through bind, then read the public final fields
 * or call getRoot.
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

public final class ClassroomsFeedCardAssignedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewActivity;

  private ClassroomsFeedCardAssignedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull CircleImageView circleImage,
      @NonNull TextView contentText, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide, @NonNull TextView titleText,
      @NonNull TextView viewActivity) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.circleImage = circleImage;
    this.contentText = contentText;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsFeedCardAssignedActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the missing ID for the error
    // message.
    int id;
    // Any break skips the return and falls through to the throw below; the block itself ends in a
    // return, so it never completes normally.
    missingId: {
      id = R.id.areaIcon;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // ID.
      ImageView areaIcon = rootView.findViewById(id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.card;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      id = R.id.timeGuide;
      FrameLayout timeGuide = rootView.findViewById(id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewActivity;
      TextView viewActivity = rootView.findViewById(id);
      if (viewActivity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // IDs were found.
      return new ClassroomsFeedCardAssignedActivityBinding((ConstraintLayout) rootView, areaIcon,
          card, circleImage, contentText, guidelineBegin, guidelineEnd, timeGuide, titleText,
          viewActivity);
    }
    // Example: if areaIcon and card are found but circleImage is not, id is R.id.circleImage here,
    // and the message ends with a name of the form package:id/circleImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
