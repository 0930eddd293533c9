/*
 * Gives typed access to the views of a percentile section layout rooted at a RelativeLayout: a
 * constraint container, number, suffix and label texts, two progress summary texts, a frame
 * container and a divider. bind finds each child by id in a fixed order, and the first missing one
 * ends the search with a NullPointerException naming its id. The root view is reused as
 * percentileSection rather than searched for. The private constructor only stores what bind found,
 * and getRoot hands back that root.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemPercentileSectionBinding implements ViewBinding {
  /**
   * Same object as percentileSection; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout pctContainer;

  @NonNull
  public final TextView pctNumber;

  @NonNull
  public final TextView pctProgressSummary;

  @NonNull
  public final TextView pctProgressSummaryFuture;

  @NonNull
  public final TextView pctSuffix;

  @NonNull
  public final FrameLayout pctSummaryContainer;

  @NonNull
  public final TextView pctText;

  @NonNull
  public final RelativeLayout percentileSection;

  /**
   * Typed only as View, so callers get no widget-specific methods on the divider without casting
   * it.
   */
  @NonNull
  public final View viewPercentileDivider;

  private SkillDetailLayoutItemPercentileSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout pctContainer, @NonNull TextView pctNumber,
      @NonNull TextView pctProgressSummary, @NonNull TextView pctProgressSummaryFuture,
      @NonNull TextView pctSuffix, @NonNull FrameLayout pctSummaryContainer,
      @NonNull TextView pctText, @NonNull RelativeLayout percentileSection,
      @NonNull View viewPercentileDivider) {
    this.rootView = rootView;
    this.pctContainer = pctContainer;
    this.pctNumber = pctNumber;
    this.pctProgressSummary = pctProgressSummary;
    this.pctProgressSummaryFuture = pctProgressSummaryFuture;
    this.pctSuffix = pctSuffix;
    this.pctSummaryContainer = pctSummaryContainer;
    this.pctText = pctText;
    this.percentileSection = percentileSection;
    this.viewPercentileDivider = viewPercentileDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemPercentileSectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break exits with id holding the id that was just missing, and the lines
    // after the block report it. A complete lookup returns from inside and never reaches them.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one is
      // reported. For example, if pctContainer and pctText are both absent, the message names
      // pctContainer.
      id = R.id.pctContainer;
      ConstraintLayout pctContainer = ViewBindings.findChildViewById(rootView, id);
      if (pctContainer == null) {
        break missingId;
      }

      id = R.id.pctNumber;
      TextView pctNumber = ViewBindings.findChildViewById(rootView, id);
      if (pctNumber == null) {
        break missingId;
      }

      id = R.id.pctProgressSummary;
      TextView pctProgressSummary = ViewBindings.findChildViewById(rootView, id);
      if (pctProgressSummary == null) {
        break missingId;
      }

      id = R.id.pctProgressSummaryFuture;
      TextView pctProgressSummaryFuture = ViewBindings.findChildViewById(rootView, id);
      if (pctProgressSummaryFuture == null) {
        break missingId;
      }

      id = R.id.pctSuffix;
      TextView pctSuffix = ViewBindings.findChildViewById(rootView, id);
      if (pctSuffix == null) {
        break missingId;
      }

      id = R.id.pctSummaryContainer;
      FrameLayout pctSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (pctSummaryContainer == null) {
        break missingId;
      }

      id = R.id.pctText;
      TextView pctText = ViewBindings.findChildViewById(rootView, id);
      if (pctText == null) {
        break missingId;
      }

      // The section is not looked up; the root is cast instead. A root that is not a
      // RelativeLayout throws ClassCastException here, before the divider is checked.
      RelativeLayout percentileSection = (RelativeLayout) rootView;

      id = R.id.viewPercentileDivider;
      View viewPercentileDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPercentileDivider == null) {
        break missingId;
      }

      return new SkillDetailLayoutItemPercentileSectionBinding((RelativeLayout) rootView,
          pctContainer, pctNumber, pctProgressSummary, pctProgressSummaryFuture, pctSuffix,
          pctSummaryContainer, pctText, percentileSection, viewPercentileDivider);
    }
    // Converts the numeric id that failed into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
