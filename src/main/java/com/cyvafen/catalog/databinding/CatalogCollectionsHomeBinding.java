/*
 * Binds the collections home screen: a ConstraintLayout root with a back button, a title, a
 * horizontally scrolling chip group, a RecyclerView list, and three included sections for error,
 * loading and empty states. inflate creates the layout and passes the root to bind. bind resolves
 * every child by id in a fixed order and wraps each included section in its own binding as it
 * goes. The first missing id stops the process with a NullPointerException naming that id;
 * otherwise every field is non-null.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.cyvafen.catalog.R;

public final class CatalogCollectionsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView babyAgeRangeContainer;

  @NonNull
  public final ChipGroup babyAgeRangesContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CatalogExploreErrorBannerBinding collectionHomeErrorBanner;

  @NonNull
  public final CatalogExploreLoadingContentHomeListPlaceholderBinding collectionHomeLoadingPlaceholder;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final CatalogExploreEmptyStateBinding collectionsEmptyState;

  private CatalogCollectionsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView babyAgeRangeContainer,
      @NonNull ChipGroup babyAgeRangesContainer, @NonNull ImageButton backButton,
      @NonNull CatalogExploreErrorBannerBinding collectionHomeErrorBanner,
      @NonNull CatalogExploreLoadingContentHomeListPlaceholderBinding collectionHomeLoadingPlaceholder,
      @NonNull RecyclerView collectionList, @NonNull TextView collectionTitle,
      @NonNull CatalogExploreEmptyStateBinding collectionsEmptyState) {
    this.rootView = rootView;
    this.babyAgeRangeContainer = babyAgeRangeContainer;
    this.babyAgeRangesContainer = babyAgeRangesContainer;
    this.backButton = backButton;
    this.collectionHomeErrorBanner = collectionHomeErrorBanner;
    this.collectionHomeLoadingPlaceholder = collectionHomeLoadingPlaceholder;
    this.collectionList = collectionList;
    this.collectionTitle = collectionTitle;
    this.collectionsEmptyState = collectionsEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is then added to
   * it directly.
   */
  @NonNull
  public static CatalogCollectionsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters without
    // attaching. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.catalog_collections_home, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so a root that fails binding has already been added to
      // the parent.
      parent.addView(root);
    }
    // The returned binding is produced by the same lookups a caller would get from bind on an
    // already inflated view.
    return bind(root);
  }

  @NonNull
  public static CatalogCollectionsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.babyAgeRangeContainer;
      HorizontalScrollView babyAgeRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeRangeContainer == null) {
        break missingId;
      }

      id = R.id.babyAgeRangesContainer;
      ChipGroup babyAgeRangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeRangesContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collectionHomeErrorBanner;
      // Included layouts are first found as plain Views so that a missing include reports this id.
      // Only then are they handed to their own binding class.
      View collectionHomeErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectionHomeErrorBanner == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind is not caught here, so it propagates out of
      // this bind unchanged and later lookups never run.
      CatalogExploreErrorBannerBinding binding_collectionHomeErrorBanner = CatalogExploreErrorBannerBinding.bind(collectionHomeErrorBanner);

      id = R.id.collectionHomeLoadingPlaceholder;
      View collectionHomeLoadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (collectionHomeLoadingPlaceholder == null) {
        break missingId;
      }
      CatalogExploreLoadingContentHomeListPlaceholderBinding binding_collectionHomeLoadingPlaceholder = CatalogExploreLoadingContentHomeListPlaceholderBinding.bind(collectionHomeLoadingPlaceholder);

      id = R.id.collectionList;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.collectionsEmptyState;
      View collectionsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (collectionsEmptyState == null) {
        break missingId;
      }
      CatalogExploreEmptyStateBinding binding_collectionsEmptyState = CatalogExploreEmptyStateBinding.bind(collectionsEmptyState);

      // The ConstraintLayout cast of the root happens only here, after all eight lookups and three
      // nested binds have succeeded.
      return new CatalogCollectionsHomeBinding((ConstraintLayout) rootView, babyAgeRangeContainer,
          babyAgeRangesContainer, backButton, binding_collectionHomeErrorBanner,
          binding_collectionHomeLoadingPlaceholder, collectionList, collectionTitle,
          binding_collectionsEmptyState);
    }
    // id still holds the lookup that failed. For example, if everything up to collectionList
    // resolves but collectionTitle does not, the message names collectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
