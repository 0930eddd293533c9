/*
 * Binds a collection screen laid out in a ConstraintLayout: a back button, a header image and
 * title, and a results RecyclerView. It also holds three included layouts, for an error banner, an
 * empty-result placeholder and a loading shimmer. bind looks up seven children by ID in a fixed
 * order, wraps each include in its own binding class, and stops at the first missing ID with a
 * NullPointerException naming it. On success every field is non-null, and the include fields give
 * access to those layouts' views through nested bindings.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFragmentCenterCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CatalogErrorBannerBinding includeErrorBanner;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final CatalogLoadingActivitiesBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentCenterCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CatalogErrorBannerBinding includeErrorBanner,
      @NonNull ImageView ivImage, @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingActivitiesBinding shimmerCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.includeErrorBanner = includeErrorBanner;
    this.ivImage = ivImage;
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
  public static CatalogFragmentCenterCollectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.include_error_banner;
      View includeErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorBanner == null) {
        break missingId;
      }
      // Wraps the found view. The banner's children are reached through includeErrorBanner rather
      // than through fields of this class.
      CatalogErrorBannerBinding binding_includeErrorBanner = CatalogErrorBannerBinding.bind(includeErrorBanner);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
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
      // Wrapped like the other two includes. The three nested bindings are built before the
      // remaining lookups, so they already exist when a later lookup such as tv_title fails, and
      // they are then dropped.
      CatalogLoadingActivitiesBinding binding_shimmerCl = CatalogLoadingActivitiesBinding.bind(shimmerCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogFragmentCenterCollectionBinding((ConstraintLayout) rootView, btnBack,
          binding_includeErrorBanner, ivImage, binding_llEmptyState, rvResults,
          binding_shimmerCl, tvTitle);
    }
    // For example, with every view present except rv_results, the four earlier lookups and their
    // two wraps succeed, and the message names rv_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
