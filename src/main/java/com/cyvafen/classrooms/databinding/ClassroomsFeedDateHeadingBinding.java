/*
 * Binds a date heading row with a ConstraintLayout root to its date text and time guide frame.
 * bind requires four IDs, including two Guideline views, and throws naming the first one that is
 * absent.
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

public final class ClassroomsFeedDateHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout timeGuide;

  private ClassroomsFeedDateHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout timeGuide) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.timeGuide = timeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks dateText, guidelineBegin, guidelineEnd and timeGuide in that order; the earliest
   * missing one is reported.
   */
  @NonNull
  public static ClassroomsFeedDateHeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Must resolve to a TextView or subclass; another view type fails with ClassCastException at
      // this line.
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      // Both guidelines must be present for bind to return.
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

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new ClassroomsFeedDateHeadingBinding((ConstraintLayout) rootView, dateText,
          guidelineBegin, guidelineEnd, timeGuide);
    }
    // Example: with timeGuide absent, id is R.id.timeGuide and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
