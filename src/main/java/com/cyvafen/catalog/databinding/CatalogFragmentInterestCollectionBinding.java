/*
 * Gives a fragment layout typed fields for its back button, image, title, results list and two
 * included sub-layouts. The static bind looks up each required child of a root view that is
 * already inflated and wraps each include in its own binding type. It then passes everything to
 * the private constructor, which only stores the references. If a child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogFragmentInterestCollectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Holds the binding built from the included view, not the view itself, so the include's children
   * are reached through this object.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final CatalogLoadingActivitiesBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentInterestCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ShapeableImageView ivImage,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingActivitiesBinding shimmerCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static CatalogFragmentInterestCollectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, and that type's own bind resolves the
      // include's inner views.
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
      CatalogLoadingActivitiesBinding binding_shimmerCl = CatalogLoadingActivitiesBinding.bind(shimmerCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      return new CatalogFragmentInterestCollectionBinding((ConstraintLayout) rootView, btnBack,
          ivImage, binding_llEmptyState, rvResults, binding_shimmerCl, tvTitle);
    }
    // Control reaches this line only through a break, because the block otherwise returns, and
    // getResourceName turns the int id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
