/*
 * Wraps the four child views of a date heading row, rooted in a ConstraintLayout. bind looks each
 * one up by id under the inflated root and builds the object through the private constructor only
 * when all four exist. The first missing id is reported in a NullPointerException.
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

public final class ClassroomsFeedDateHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  /**
   * Only bind calls this, so every reference it stores has been checked for null.
   */
  private ClassroomsFeedDateHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * dateText is looked up first. If it is absent, the guideline and frame lookups never run, and
   * the error names dateText.
   */
  @NonNull
  public static ClassroomsFeedDateHeadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    // Every break jumps to the exception code after the block; only a full set of views reaches
    // the return.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      // The cast requires the heading's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ClassroomsFeedDateHeadingBinding((ConstraintLayout) rootView, dateText,
          guidelineBegin, guidelineEnd, timeGuide);
    }
    // Resolves the failing id to its resource name; an id unknown to these resources would make
    // getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
