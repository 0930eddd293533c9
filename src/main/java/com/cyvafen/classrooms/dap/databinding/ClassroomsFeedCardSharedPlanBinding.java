/*
 * Binds the seven child views of a shared-plan feed card, rooted in a ConstraintLayout, to final
 * typed fields. bind searches below the given root for each id in turn, stops at the first absent
 * one and throws a NullPointerException naming it. Otherwise it builds the object through the
 * private constructor. No state is kept beyond these references.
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

public final class ClassroomsFeedCardSharedPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewPlan;

  /**
   * Reachable only from bind, which guarantees every argument has already been found.
   */
  private ClassroomsFeedCardSharedPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull TextView content, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide, @NonNull TextView titleText,
      @NonNull TextView viewPlan) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
    this.viewPlan = viewPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be inflated already and must be a ConstraintLayout, because the final cast
   * assumes that type. The order of checks decides which id the error reports when more than one
   * is missing.
   */
  @NonNull
  public static ClassroomsFeedCardSharedPlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    // Any break exits to the exception code below; success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.viewPlan;
      TextView viewPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewPlan == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, which is what the @NonNull fields
      // rely on.
      return new ClassroomsFeedCardSharedPlanBinding((ConstraintLayout) rootView, card, content,
          guidelineBegin, guidelineEnd, timeGuide, titleText, viewPlan);
    }
    // With card and content present but guidelineBegin missing, the name here ends in
    // id/guidelineBegin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
