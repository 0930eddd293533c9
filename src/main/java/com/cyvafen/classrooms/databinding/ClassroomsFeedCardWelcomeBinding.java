/*
 * Gives typed access to the views of a welcome card whose root is a ConstraintLayout: a card
 * frame, a center avatar image, content and title text, and a time guide frame. bind looks up
 * seven IDs under the root, including two Guideline views that must exist. It returns a binding
 * when all are found, and otherwise throws naming the first missing ID.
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

public final class ClassroomsFeedCardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView centerAvatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  private ClassroomsFeedCardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull ImageView centerAvatar, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.centerAvatar = centerAvatar;
    this.contentText = contentText;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does not inflate anything; rootView must already hold the welcome card hierarchy, and must
   * itself be a ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static ClassroomsFeedCardWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at the failed lookup, which the code after the block turns into a
    // readable resource name.
    missingId: {
      id = R.id.card;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // Must be an ImageView or subclass; a view of another type under this ID throws
      // ClassCastException here rather than NullPointerException.
      id = R.id.centerAvatar;
      ImageView centerAvatar = rootView.findViewById(id);
      if (centerAvatar == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Both guidelines are required; bind throws if the layout drops either one.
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

      // Constructed only after all seven views resolved, so no field is ever null.
      return new ClassroomsFeedCardWelcomeBinding((ConstraintLayout) rootView, card, centerAvatar,
          contentText, guidelineBegin, guidelineEnd, timeGuide, titleText);
    }
    // Example: if only centerAvatar is missing, the check after card fails and the message names
    // centerAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
