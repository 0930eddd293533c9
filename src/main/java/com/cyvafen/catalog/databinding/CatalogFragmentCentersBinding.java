/*
 * Binds a centers list screen: a ConstraintLayout with an empty-result placeholder, a content
 * RecyclerView, a loading layout and an AppCompatTextView title. bind finds the four children by
 * ID below the root and wraps the placeholder and loading includes in their own binding classes.
 * It throws NullPointerException naming the first ID not found.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentCentersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CatalogLoadingListCardImageEndBinding shimmerCl;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CatalogFragmentCentersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvContent, @NonNull CatalogLoadingListCardImageEndBinding shimmerCl,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llEmptyState = llEmptyState;
    this.rvContent = rvContent;
    this.shimmerCl = shimmerCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentCentersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // This is the same placeholder binding type that the collection screen binding uses under
      // the ll_empty_state ID.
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
      // The loading include here is wrapped as CatalogLoadingListCardImageEndBinding. The
      // collection screen's shimmer_cl uses CatalogLoadingActivitiesBinding instead.
      CatalogLoadingListCardImageEndBinding binding_shimmerCl = CatalogLoadingListCardImageEndBinding.bind(shimmerCl);

      id = R.id.tv_title;
      // The found view must be an AppCompatTextView; a view of another type throws
      // ClassCastException on this assignment.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogFragmentCentersBinding((ConstraintLayout) rootView, binding_llEmptyState,
          rvContent, binding_shimmerCl, tvTitle);
    }
    // If the placeholder and the list are present but shimmer_cl is missing, id is
    // R.id.shimmer_cl, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
