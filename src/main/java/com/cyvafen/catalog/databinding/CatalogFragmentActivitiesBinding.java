/*
 * Binds the activities screen: a ConstraintLayout root with an included loading layout and the
 * activities RecyclerView. bind finds the included view under the ID loading_state and wraps it in
 * CatalogHomeLoadingBinding, then finds the list. The first missing ID is named in a
 * NullPointerException.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogHomeLoadingBinding loadingState;

  @NonNull
  public final RecyclerView rvActivities;

  private CatalogFragmentActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogHomeLoadingBinding loadingState, @NonNull RecyclerView rvActivities) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.rvActivities = rvActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // The loading layout's own views are reached through this nested binding rather than through
      // fields of this class.
      CatalogHomeLoadingBinding binding_loadingState = CatalogHomeLoadingBinding.bind(loadingState);

      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      return new CatalogFragmentActivitiesBinding((ConstraintLayout) rootView,
          binding_loadingState, rvActivities);
    }
    // id is R.id.loading_state if the include is missing and R.id.rvActivities otherwise, matching
    // the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
