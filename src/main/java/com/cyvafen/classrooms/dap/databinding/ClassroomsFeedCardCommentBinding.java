/*
 * View binding for a ConstraintLayout root with six children: two FrameLayouts, two TextViews and
 * two Guidelines, and no image views. bind finds each child by id in field order and passes them
 * to the private constructor. A missing child stops the search and produces a NullPointerException
 * carrying that child's resource name.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsFeedCardCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView contentText;

  /**
   * Guidelines are ConstraintLayout helpers, yet bind still treats their absence as a fatal
   * missing view.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so every stored reference has passed a null check.
   */
  private ClassroomsFeedCardCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull TextView contentText, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.contentText = contentText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order is card, contentText, guidelineBegin, guidelineEnd, timeGuide, titleText. If
   * guidelineEnd and titleText are both missing, guidelineEnd is reported.
   */
  @NonNull
  public static ClassroomsFeedCardCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast requires the root passed to bind to be a ConstraintLayout, else
      // ClassCastException.
      return new ClassroomsFeedCardCommentBinding((ConstraintLayout) rootView, card, contentText,
          guidelineBegin, guidelineEnd, timeGuide, titleText);
    }
    // Reached after a break, so id names the first child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
