/*
 * Binds the classes screen: a ConstraintLayout holding an included loading layout and the classes
 * RecyclerView. It mirrors the activities screen binding, using the same loading_state include and
 * CatalogHomeLoadingBinding, with rvClasses in place of the activities list.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogHomeLoadingBinding loadingState;

  @NonNull
  public final RecyclerView rvClasses;

  private CatalogFragmentClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogHomeLoadingBinding loadingState, @NonNull RecyclerView rvClasses) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.rvClasses = rvClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // Built before the list lookup, so a missing rvClasses drops this nested binding and throws.
      CatalogHomeLoadingBinding binding_loadingState = CatalogHomeLoadingBinding.bind(loadingState);

      id = R.id.rvClasses;
      RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      return new CatalogFragmentClassesBinding((ConstraintLayout) rootView, binding_loadingState,
          rvClasses);
    }
    // The message names loading_state or rvClasses, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
