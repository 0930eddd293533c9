/*
 * Binds a search-result layout that has a title, a results list, and two included sub-layouts for
 * the empty and loading states. The static bind resolves children in order, wraps each include in
 * its binding type, and stores everything through a private constructor. The first child it cannot
 * find throws an exception that names that id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentSearchResultV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * Wraps the include with CatalogLoadingListBinding, and the field keeps that binding rather than
   * the raw view.
   */
  @NonNull
  public final CatalogLoadingListBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentSearchResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingListBinding shimmerCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llEmptyState = llEmptyState;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentSearchResultV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // Binds the include right after its lookup, so its internals are resolved before the outer
      // lookups go on.
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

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
      CatalogLoadingListBinding binding_shimmerCl = CatalogLoadingListBinding.bind(shimmerCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found.
      return new CatalogFragmentSearchResultV2Binding((ConstraintLayout) rootView,
          binding_llEmptyState, rvResults, binding_shimmerCl, tvTitle);
    }
    // Control reaches this line only through a break, and the message shows the resource name, not
    // the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
