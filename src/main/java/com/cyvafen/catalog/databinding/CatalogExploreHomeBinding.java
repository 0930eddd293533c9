/*
 * Binds the home screen layout: a ConstraintLayout holding an error banner, a loading placeholder
 * and the collection RecyclerView. inflate builds the view tree from the layout resource and hands
 * it to bind. bind finds each child by ID and wraps the banner and the placeholder in their own
 * binding classes, so callers reach those sub-layouts through nested binding objects.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogExploreHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatalogExploreErrorBannerBinding collectionHomeErrorBanner;

  @NonNull
  public final CatalogExploreLoadingContentHomeListPlaceholderBinding collectionHomeLoadingPlaceholder;

  @NonNull
  public final RecyclerView collectionList;

  private CatalogExploreHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatalogExploreErrorBannerBinding collectionHomeErrorBanner,
      @NonNull CatalogExploreLoadingContentHomeListPlaceholderBinding collectionHomeLoadingPlaceholder,
      @NonNull RecyclerView collectionList) {
    this.rootView = rootView;
    this.collectionHomeErrorBanner = collectionHomeErrorBanner;
    this.collectionHomeLoadingPlaceholder = collectionHomeLoadingPlaceholder;
    this.collectionList = collectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root's layout params come from parent. The root is
    // then added by hand only when attachToParent is true, and bind runs on the new root either
    // way.
    View root = inflater.inflate(R.layout.catalog_explore_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogExploreHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionHomeErrorBanner;
      View collectionHomeErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectionHomeErrorBanner == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding. The banner's own children are reached
      // through this object, not through fields of this class.
      CatalogExploreErrorBannerBinding binding_collectionHomeErrorBanner = CatalogExploreErrorBannerBinding.bind(collectionHomeErrorBanner);

      id = R.id.collectionHomeLoadingPlaceholder;
      View collectionHomeLoadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (collectionHomeLoadingPlaceholder == null) {
        break missingId;
      }
      // The placeholder binding casts this view to ShimmerFrameLayout, so the included root must
      // be of that type.
      CatalogExploreLoadingContentHomeListPlaceholderBinding binding_collectionHomeLoadingPlaceholder = CatalogExploreLoadingContentHomeListPlaceholderBinding.bind(collectionHomeLoadingPlaceholder);

      id = R.id.collectionList;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      return new CatalogExploreHomeBinding((ConstraintLayout) rootView,
          binding_collectionHomeErrorBanner, binding_collectionHomeLoadingPlaceholder,
          collectionList);
    }
    // id names the first of the three IDs whose lookup returned null, in the order banner,
    // placeholder, list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
