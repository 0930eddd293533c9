/*
 * View binding for a ConstraintLayout root with nine children: an ImageView, two FrameLayouts, a
 * CircleImageView, three TextViews and two Guidelines. The layout matches the completed-activity
 * card except that viewActivity takes the last slot. bind resolves the children one by one and
 * builds the binding only when none is null. The private constructor just stores them, so the
 * public fields of any instance are all set and the root is reached through getRoot.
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

  /**
   * Guideline is a ConstraintLayout helper view. Both guidelines are required here exactly like
   * visible children.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewActivity;

  /**
   * Private constructor: bind is the single entry point and has already rejected any null child.
   */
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
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is assigned before its lookup so the catch-all path can name it. E.g. with contentText
   * and viewActivity both missing, the error reports contentText, the earlier of the two.
   */
  @NonNull
  public static ClassroomsFeedCardAssignedActivityBinding bind(@NonNull View rootView) {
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

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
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

      id = R.id.viewActivity;
      TextView viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      // Assumes the root view is a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new ClassroomsFeedCardAssignedActivityBinding((ConstraintLayout) rootView, areaIcon,
          card, circleImage, contentText, guidelineBegin, guidelineEnd, timeGuide, titleText,
          viewActivity);
    }
    // The labelled block ends only through a break, so id is the first child not found. Its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
