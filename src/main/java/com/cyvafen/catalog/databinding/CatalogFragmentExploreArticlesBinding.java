/*
 * Binds the explore articles screen, a ConstraintLayout root holding a back control, a card, a
 * results list and two included layouts for the empty search state and the loading placeholder.
 * bind resolves each view by id, wraps the two includes in their own binding classes, and throws
 * on the first missing view.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentExploreArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CardView cardView;

  /**
   * Included layouts are exposed as their bindings, so the empty-state and shimmer children are
   * reached through these fields.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CatalogLoadingListCardImageStartBinding shimmerCl;

  private CatalogFragmentExploreArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull CardView cardView,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvContent, @NonNull CatalogLoadingListCardImageStartBinding shimmerCl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardView = cardView;
    this.llEmptyState = llEmptyState;
    this.rvContent = rvContent;
    this.shimmerCl = shimmerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentExploreArticlesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is btn_back, cardView, ll_empty_state, rvContent, shimmer_cl; the first null
    // breaks out with id set to that view, so later views go unchecked. The ids mix camelCase and
    // snake_case, and each must match the layout exactly.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw here, with an
      // inner id, before rvContent is looked up.
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      View shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }
      CatalogLoadingListCardImageStartBinding binding_shimmerCl = CatalogLoadingListCardImageStartBinding.bind(shimmerCl);

      // The cast requires the root to be a ConstraintLayout.
      return new CatalogFragmentExploreArticlesBinding((ConstraintLayout) rootView, btnBack,
          cardView, binding_llEmptyState, rvContent, binding_shimmerCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
