/*
 * Binds a layout whose root is a ConstraintLayout to typed fields. bind runs a fixed sequence of
 * child lookups and stops at the first view that is absent. Otherwise it passes every found view
 * to the private constructor, which only stores them. Two entries, llEmptyState and
 * shimmerSegmentCl, are wrapped in their own binding classes rather than kept as raw views, and
 * motionLayout is the root itself. Callers obtain the root first, call bind once, and then read
 * the public final fields; getRoot returns that same root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentAgeActivitiesWithSegmentControlBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object that is stored in
   * motionLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnFirstMonth;

  @NonNull
  public final MaterialButton btnSecondMonth;

  @NonNull
  public final MaterialButton btnThirdMonth;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * This is the binding of the included empty-result placeholder, not a View; its root is the view
   * found under R.id.ll_empty_state.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  /**
   * Toggle group found under R.id.mbt_tabs; the three month buttons are separate fields, each
   * found by its own id.
   */
  @NonNull
  public final MaterialButtonToggleGroup mbtTabs;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ConstraintLayout rangesContainer;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final RecyclerView rvYearRanges;

  /**
   * Loading placeholder binding that wraps the view found under R.id.shimmer_segment_cl.
   */
  @NonNull
  public final CatalogLoadingListBinding shimmerSegmentCl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the arguments; every null check happens in bind before this constructor is
   * reached.
   */
  private CatalogFragmentAgeActivitiesWithSegmentControlBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnFirstMonth, @NonNull MaterialButton btnSecondMonth,
      @NonNull MaterialButton btnThirdMonth, @NonNull LinearLayout headerContainer,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull MaterialButtonToggleGroup mbtTabs, @NonNull ConstraintLayout motionLayout,
      @NonNull ConstraintLayout rangesContainer, @NonNull RecyclerView rvResults,
      @NonNull RecyclerView rvYearRanges, @NonNull CatalogLoadingListBinding shimmerSegmentCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFirstMonth = btnFirstMonth;
    this.btnSecondMonth = btnSecondMonth;
    this.btnThirdMonth = btnThirdMonth;
    this.headerContainer = headerContainer;
    this.llEmptyState = llEmptyState;
    this.mbtTabs = mbtTabs;
    this.motionLayout = motionLayout;
    this.rangesContainer = rangesContainer;
    this.rvResults = rvResults;
    this.rvYearRanges = rvYearRanges;
    this.shimmerSegmentCl = shimmerSegmentCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when every id below resolves under rootView. The lookups run in field order, so
   * a layout missing several views reports the first of them in that order.
   */
  @NonNull
  public static CatalogFragmentAgeActivitiesWithSegmentControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For
      // example, if btnBack is found but btn_first_month is not, the message names
      // btn_first_month.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_first_month;
      MaterialButton btnFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstMonth == null) {
        break missingId;
      }

      id = R.id.btn_second_month;
      MaterialButton btnSecondMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondMonth == null) {
        break missingId;
      }

      id = R.id.btn_third_month;
      MaterialButton btnThirdMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdMonth == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // The included layout's own binding is built only after its root is confirmed non-null.
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      id = R.id.mbt_tabs;
      MaterialButtonToggleGroup mbtTabs = ViewBindings.findChildViewById(rootView, id);
      if (mbtTabs == null) {
        break missingId;
      }

      // No lookup is made for motionLayout because the root itself fills it, so it has no
      // missing-view case. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.rangesContainer;
      ConstraintLayout rangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangesContainer == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.rvYearRanges;
      RecyclerView rvYearRanges = ViewBindings.findChildViewById(rootView, id);
      if (rvYearRanges == null) {
        break missingId;
      }

      id = R.id.shimmer_segment_cl;
      View shimmerSegmentCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSegmentCl == null) {
        break missingId;
      }
      CatalogLoadingListBinding binding_shimmerSegmentCl = CatalogLoadingListBinding.bind(shimmerSegmentCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new CatalogFragmentAgeActivitiesWithSegmentControlBinding((ConstraintLayout) rootView,
          btnBack, btnFirstMonth, btnSecondMonth, btnThirdMonth, headerContainer,
          binding_llEmptyState, mbtTabs, motionLayout, rangesContainer, rvResults, rvYearRanges,
          binding_shimmerSegmentCl, tvTitle);
    }
    // Reached only through a break, so id holds the first id that failed. getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
