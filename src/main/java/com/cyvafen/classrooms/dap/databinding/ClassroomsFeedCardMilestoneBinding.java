/*
 * View binding for a ConstraintLayout root with eight children: an ImageView, two FrameLayouts,
 * three TextViews and two Guidelines. bind walks the ids in field order, stopping at the first
 * child not found and throwing a NullPointerException with its resource name. When all eight
 * exist, it casts the root and passes everything to the private constructor, so a returned
 * instance never has a null field.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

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
   * Guideline is a ConstraintLayout helper view. bind requires both guidelines just like the
   * visible children.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Private: instances can only come from bind after every lookup succeeded.
   */
  private ClassroomsFeedCardMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull TextView learnMoreButton, @NonNull FrameLayout timeGuide,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.contentText = contentText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.learnMoreButton = learnMoreButton;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go areaIcon, card, contentText, guidelineBegin, guidelineEnd, learnMoreButton,
   * timeGuide, titleText. For example, if only learnMoreButton and titleText are missing, the
   * error names learnMoreButton.
   */
  @NonNull
  public static ClassroomsFeedCardMilestoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.areaIcon;
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      TextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = ViewBindings.findChildViewById(rootView, id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting assumes the root view is a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view message.
      return new ClassroomsFeedCardMilestoneBinding((ConstraintLayout) rootView, areaIcon, card,
          contentText, guidelineBegin, guidelineEnd, learnMoreButton, timeGuide, titleText);
    }
    // Control arrives here only via break, with id still holding the failed lookup.
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
