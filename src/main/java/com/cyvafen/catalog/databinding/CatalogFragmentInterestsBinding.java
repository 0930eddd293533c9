/*
 * Binds a layout that has a text-based back control, a card container, a content list and two
 * included sub-layouts. The static bind resolves the children of a given root in order and wraps
 * each include in its binding type. It builds the object through a private constructor, so every
 * field is set once and never reassigned. The first child it cannot find raises an exception
 * naming that id.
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

public final class CatalogFragmentInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This back control is a TextView here, so click handling must not assume a button type.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Wraps the include in CatalogLoadingListCardImageEndBinding, so this layout's placeholder
   * differs from the sibling screens.
   */
  @NonNull
  public final CatalogLoadingListCardImageEndBinding shimmerCl;

  private CatalogFragmentInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull CardView cardContainer,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvContent, @NonNull CatalogLoadingListCardImageEndBinding shimmerCl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardContainer = cardContainer;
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
  public static CatalogFragmentInterestsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      // The list is looked up under the id rvContent, not rv_results, so renaming that id in the
      // layout must be matched here.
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
      CatalogLoadingListCardImageEndBinding binding_shimmerCl = CatalogLoadingListCardImageEndBinding.bind(shimmerCl);

      return new CatalogFragmentInterestsBinding((ConstraintLayout) rootView, btnBack, cardContainer,
          binding_llEmptyState, rvContent, binding_shimmerCl);
    }
    // Control reaches this line only through a break; after a successful pass the return above has
    // already left the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
