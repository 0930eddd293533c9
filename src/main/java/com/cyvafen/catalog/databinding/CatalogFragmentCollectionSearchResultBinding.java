/*
 * Holds typed references to the views of a search result screen: navigation and filter controls, a
 * keyword row, an error banner, a result list, and two included layouts that are wrapped in their
 * own bindings. inflate builds the view tree and hands it to bind. bind looks up each required
 * child in a fixed order. It either throws on the first absent child or passes them all to the
 * private constructor. Callers then reach the views through the public final fields and reach the
 * root through getRoot.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentCollectionSearchResultBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBackSearchResult;

  @NonNull
  public final ChipGroup chipGroupOptions;

  /**
   * This holds a binding object for the included empty-result view, not a raw view; bind builds it
   * while binding this screen.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding emptyResultPlaceholder;

  @NonNull
  public final HorizontalScrollView horizontalChipGroupContainer;

  @NonNull
  public final CatalogExploreLoadingContentListPlaceholderBinding loadingResultPlaceholder;

  @NonNull
  public final LinearLayout searchResultErrorBanner;

  @NonNull
  public final TextView searchResultKeyword;

  @NonNull
  public final LinearLayout searchResultKeywordContainer;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Only bind calls this constructor, so every instance holds non-null references that were all
   * found under the same root.
   */
  private CatalogFragmentCollectionSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBackSearchResult, @NonNull ChipGroup chipGroupOptions,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding emptyResultPlaceholder,
      @NonNull HorizontalScrollView horizontalChipGroupContainer,
      @NonNull CatalogExploreLoadingContentListPlaceholderBinding loadingResultPlaceholder,
      @NonNull LinearLayout searchResultErrorBanner, @NonNull TextView searchResultKeyword,
      @NonNull LinearLayout searchResultKeywordContainer,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.arrowBackSearchResult = arrowBackSearchResult;
    this.chipGroupOptions = chipGroupOptions;
    this.emptyResultPlaceholder = emptyResultPlaceholder;
    this.horizontalChipGroupContainer = horizontalChipGroupContainer;
    this.loadingResultPlaceholder = loadingResultPlaceholder;
    this.searchResultErrorBanner = searchResultErrorBanner;
    this.searchResultKeyword = searchResultKeyword;
    this.searchResultKeywordContainer = searchResultKeywordContainer;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentCollectionSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets parent supply only layout parameters. The
    // view is added by hand below, so the returned binding wraps the inflated root instead of the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.catalog_fragment_collection_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentCollectionSearchResultBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the resource ID being looked up.
    missingId: {
      id = R.id.arrowBackSearchResult;
      // findChildViewById searches only the views below rootView, so IDs that other layouts reuse
      // do not clash here.
      ImageButton arrowBackSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackSearchResult == null) {
        break missingId;
      }

      id = R.id.chipGroupOptions;
      ChipGroup chipGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOptions == null) {
        break missingId;
      }

      id = R.id.emptyResultPlaceholder;
      View emptyResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultPlaceholder == null) {
        break missingId;
      }
      // This nested bind runs only after the include's root has been found; anything it throws
      // passes out of this method unchanged.
      CatalogSearchEmptyResultPlaceholderBinding binding_emptyResultPlaceholder = CatalogSearchEmptyResultPlaceholderBinding.bind(emptyResultPlaceholder);

      id = R.id.horizontalChipGroupContainer;
      HorizontalScrollView horizontalChipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChipGroupContainer == null) {
        break missingId;
      }

      id = R.id.loadingResultPlaceholder;
      View loadingResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingResultPlaceholder == null) {
        break missingId;
      }
      CatalogExploreLoadingContentListPlaceholderBinding binding_loadingResultPlaceholder = CatalogExploreLoadingContentListPlaceholderBinding.bind(loadingResultPlaceholder);

      id = R.id.searchResultErrorBanner;
      LinearLayout searchResultErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchResultErrorBanner == null) {
        break missingId;
      }

      id = R.id.searchResultKeyword;
      TextView searchResultKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchResultKeyword == null) {
        break missingId;
      }

      id = R.id.searchResultKeywordContainer;
      LinearLayout searchResultKeywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultKeywordContainer == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CatalogFragmentCollectionSearchResultBinding((ConstraintLayout) rootView,
          arrowBackSearchResult, chipGroupOptions, binding_emptyResultPlaceholder,
          horizontalChipGroupContainer, binding_loadingResultPlaceholder, searchResultErrorBanner,
          searchResultKeyword, searchResultKeywordContainer, searchResultList);
    }
    // Example: if chipGroupOptions and searchResultList are both absent, the lookups stop at
    // chipGroupOptions. The message then names only that ID, as a resource name of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
