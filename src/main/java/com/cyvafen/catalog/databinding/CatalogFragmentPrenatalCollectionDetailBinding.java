/*
 * Binds a detail layout that has a back button, two images, a title, a results list, and an
 * included empty state and loading state. inflate creates the layout from
 * R.layout.catalog_fragment_prenatal_collection_detail, optionally adds it to a parent, and then
 * delegates to bind. bind resolves each child in order and wraps the includes in their binding
 * types. If a view is missing, bind throws instead of returning an incomplete binding.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentPrenatalCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Binding for the included empty-state view, built by bind once the include is found.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding emptyState;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * Binding for the included loading view, built the same way as emptyState.
   */
  @NonNull
  public final CatalogLoadingActivitiesBinding loadingState;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentPrenatalCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CatalogSearchEmptyResultPlaceholderBinding emptyState,
      @NonNull ImageView ivBg, @NonNull ImageView ivImage,
      @NonNull CatalogLoadingActivitiesBinding loadingState, @NonNull RecyclerView rvResults,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.loadingState = loadingState;
    this.rvResults = rvResults;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentPrenatalCollectionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_fragment_prenatal_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A mismatched inflated layout still reaches bind after it may already be attached to the
    // parent, so a failure here can leave that view in place.
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentPrenatalCollectionDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Resolves the include's inner views through its own bind before the remaining lookups
      // continue.
      CatalogSearchEmptyResultPlaceholderBinding binding_emptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(emptyState);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      CatalogLoadingActivitiesBinding binding_loadingState = CatalogLoadingActivitiesBinding.bind(loadingState);

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogFragmentPrenatalCollectionDetailBinding((ConstraintLayout) rootView, btnBack,
          binding_emptyState, ivBg, ivImage, binding_loadingState, rvResults, tvTitle);
    }
    // Reached only by a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
