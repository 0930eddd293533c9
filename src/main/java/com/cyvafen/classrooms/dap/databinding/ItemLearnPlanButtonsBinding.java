/*
 * Binds a ConstraintLayout row holding two MaterialButtons and four Guidelines. bind resolves all
 * six by id, the buttons first, and builds the binding only when each one is present. The
 * guidelines are exposed next to the buttons, so code holding the binding can both set click
 * handlers and move the buttons' layout anchors at run time.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.dap.R;

public final class ItemLearnPlanButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLearnCollections;

  @NonNull
  public final MaterialButton btnPastPlans;

  /**
   * Guidelines draw nothing and take no touches, so a field like this one is useful only for
   * reading or changing an offset; the same holds for the three guidelines below.
   */
  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The constructor is private, and its parameter order matches the single call in bind, with the
   * buttons before the guidelines.
   */
  private ItemLearnPlanButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLearnCollections, @NonNull MaterialButton btnPastPlans,
      @NonNull Guideline buttonGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.btnLearnCollections = btnLearnCollections;
    this.btnPastPlans = btnPastPlans;
    this.buttonGuideline = buttonGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnPlanButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing id jumps past the return to the throw, with id holding whichever lookup failed.
    // For example, if only topGuideline is absent, the first five lookups succeed and the message
    // names topGuideline.
    missingId: {
      id = R.id.btnLearnCollections;
      MaterialButton btnLearnCollections = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnCollections == null) {
        break missingId;
      }

      id = R.id.btnPastPlans;
      MaterialButton btnPastPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnPastPlans == null) {
        break missingId;
      }

      id = R.id.buttonGuideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast is checked only after all six lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ItemLearnPlanButtonsBinding((ConstraintLayout) rootView, btnLearnCollections,
          btnPastPlans, buttonGuideline, leftGuideline, rightGuideline, topGuideline);
    }
    // getResourceName resolves the failed id through the root's Resources, giving a
    // package:id/entry string to append to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
