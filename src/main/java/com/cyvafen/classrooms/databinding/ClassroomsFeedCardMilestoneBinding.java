/*
 * Maps a card layout rooted in a ConstraintLayout to six view fields: an area icon, a card frame,
 * content text, learn-more text, a time guide frame and title text. bind resolves eight IDs under
 * the given root, two of them Guideline views, and stops at the first one that is absent. When all
 * are found, the views go to the private constructor, and getRoot later returns the root.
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

public final class ClassroomsFeedCardMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as TextView, so the view with this ID must be a TextView or a subclass; any other type
   * fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  private ClassroomsFeedCardMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull TextView learnMoreButton, @NonNull FrameLayout timeGuide,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.contentText = contentText;
    this.learnMoreButton = learnMoreButton;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsFeedCardMilestoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the view that was
    // missing.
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

      // Looked up after both guidelines, so a layout missing a guideline and this view reports the
      // guideline.
      id = R.id.learnMoreButton;
      TextView learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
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

      // Arguments must follow the constructor's parameter order, where the two guidelines sit
      // between contentText and learnMoreButton.
      return new ClassroomsFeedCardMilestoneBinding((ConstraintLayout) rootView, areaIcon, card,
          contentText, guidelineBegin, guidelineEnd, learnMoreButton, timeGuide, titleText);
    }
    // A missing view surfaces as NullPointerException rather than returning null, so callers
    // cannot get a partly bound card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
