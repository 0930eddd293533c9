/*
 * Binds a ConstraintLayout-rooted layout holding a back button, an empty-result placeholder, a
 * result list, a loading placeholder and a title. bind checks each child in turn and throws on the
 * first one that is absent. The two included layouts are wrapped in their own binding classes, and
 * motionLayout is filled with the root itself rather than a looked-up child. The private
 * constructor only stores the references, and getRoot returns the bound root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentBrowseByExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Binding of the included placeholder found under R.id.ll_empty_state.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final CatalogLoadingListCardImageStartBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentBrowseByExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull ConstraintLayout motionLayout, @NonNull RecyclerView rvResults,
      @NonNull CatalogLoadingListCardImageStartBinding shimmerCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llEmptyState = llEmptyState;
    this.motionLayout = motionLayout;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. For example, a layout lacking both rv_results and tv_title fails
   * naming rv_results, because the block breaks before tv_title is tried.
   */
  @NonNull
  public static CatalogFragmentBrowseByExpertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      // Taken from the root without a lookup, so there is no id to check. This cast and the one in
      // the return both require the root to be a ConstraintLayout.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      View shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }
      // Built only once shimmer_cl is confirmed present.
      CatalogLoadingListCardImageStartBinding binding_shimmerCl = CatalogLoadingListCardImageStartBinding.bind(shimmerCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogFragmentBrowseByExpertBinding((ConstraintLayout) rootView, btnBack,
          binding_llEmptyState, motionLayout, rvResults, binding_shimmerCl, tvTitle);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
