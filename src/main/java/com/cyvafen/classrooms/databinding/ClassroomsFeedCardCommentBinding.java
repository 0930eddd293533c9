/*
 * Binds a comment card layout with a ConstraintLayout root to fields for its card frame, content
 * text, time guide frame and title text. bind checks six IDs in order, two of them Guideline
 * views. It returns a binding only if all six are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsFeedCardCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  private ClassroomsFeedCardCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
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
   * Takes a view that is already inflated; this class has no inflate helper, so the caller
   * inflates the layout first.
   */
  @NonNull
  public static ClassroomsFeedCardCommentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported when several are missing: with both
    // guidelines absent, only guidelineBegin is named.
    missingId: {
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

      // Both guidelines must exist for bind to succeed, so removing either from the layout makes
      // bind throw.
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

      return new ClassroomsFeedCardCommentBinding((ConstraintLayout) rootView, card, contentText,
          guidelineBegin, guidelineEnd, timeGuide, titleText);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName itself
    // throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
