/*
 * Gives typed access to the views of a completed-activity feed card: area icon, card frame,
 * circular image, content and title text, a timeGuide frame and a watch-now text. bind looks up
 * nine views by ID under the given root and throws NullPointerException naming the first missing
 * one; otherwise it builds the binding. The two guidelines are checked but not kept. getRoot
 * returns the root view.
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

public final class ClassroomsFeedCardActivityCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class for this lookup's cast to succeed.
   */
  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a TextView despite its name. The layout view must be a TextView or a subclass, or
   * the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final TextView watchNowButton;

  /**
   * guidelineBegin and guidelineEnd are passed in but dropped, since no field holds them.
   */
  private ClassroomsFeedCardActivityCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card,
      @NonNull CircleImageView circleImage, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText,
      @NonNull TextView watchNowButton) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.circleImage = circleImage;
    this.contentText = contentText;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nine lookups run in declaration order; if card and titleText are both missing, the message
   * names card because it is checked second.
   */
  @NonNull
  public static ClassroomsFeedCardActivityCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.areaIcon;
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

      id = R.id.watchNowButton;
      TextView watchNowButton = rootView.findViewById(id);
      if (watchNowButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root is then cast to
      // ConstraintLayout.
      return new ClassroomsFeedCardActivityCompletedBinding((ConstraintLayout) rootView, areaIcon,
          card, circleImage, contentText, guidelineBegin, guidelineEnd, timeGuide, titleText,
          watchNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
