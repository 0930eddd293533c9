/*
 * Binds a ConstraintLayout-rooted layout with an empty-result placeholder, a result list, a
 * loading placeholder and a title; unlike the browse bindings, it has no back button. bind checks
 * ll_empty_state, rv_results, shimmer_cl and tv_title in order and throws a NullPointerException
 * naming the first absent id. The two included layouts become their own bindings. The private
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

import com.cyvafen.catalog.R;

public final class CatalogFragmentClassesArticleCollectionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * Uses CatalogLoadingListBinding, the plain loading list, rather than one of the card-image
   * variants.
   */
  @NonNull
  public final CatalogLoadingListBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentClassesArticleCollectionDetailsBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The first lookup is ll_empty_state, so a root that is missing every view reports that id.
   */
  @NonNull
  public static CatalogFragmentClassesArticleCollectionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // Wrapped only after the null check above.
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

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new CatalogFragmentClassesArticleCollectionDetailsBinding((ConstraintLayout) rootView,
          binding_llEmptyState, rvResults, binding_shimmerCl, tvTitle);
    }
    // id stays at the lookup that failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
