/*
 * Binds a shared-plan card layout with a ConstraintLayout root to fields for its card frame,
 * content text, time guide frame and view-plan text. bind checks seven IDs, including two
 * Guideline views and a titleText view, all of which must be present. The first absent ID ends
 * binding with a NullPointerException naming it.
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

public final class ClassroomsFeedCardSharedPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView viewPlan;

  private ClassroomsFeedCardSharedPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull TextView content, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide,
      @NonNull TextView titleText, @NonNull TextView viewPlan) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.timeGuide = timeGuide;
    this.viewPlan = viewPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is card, content, guidelineBegin, guidelineEnd, timeGuide, titleText, viewPlan;
   * the first null in that order is the one reported.
   */
  @NonNull
  public static ClassroomsFeedCardSharedPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      // titleText must resolve to a TextView for bind to succeed, so removing it from the layout
      // breaks binding.
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Must be a TextView or subclass, or the implicit cast at this lookup throws
      // ClassCastException.
      id = R.id.viewPlan;
      TextView viewPlan = rootView.findViewById(id);
      if (viewPlan == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast requires the root itself
      // to be a ConstraintLayout.
      return new ClassroomsFeedCardSharedPlanBinding((ConstraintLayout) rootView, card, content,
          guidelineBegin, guidelineEnd, timeGuide, titleText, viewPlan);
    }
    // Example: with the layout lacking guidelineEnd, the three earlier checks pass, id is
    // R.id.guidelineEnd, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
