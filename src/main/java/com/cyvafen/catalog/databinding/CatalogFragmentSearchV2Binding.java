/*
 * Maps a view tree rooted at a ScrollView to typed references for a search text field, two
 * buttons, a filter list, a clear-all label and a container for a results fragment. As in the
 * other binding, bind is the only path to an instance. It looks up each child in a fixed order and
 * throws on the first one it cannot find, so a returned binding never holds null fields.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentSearchV2Binding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind; getRoot hands back this exact instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApplySearch;

  @NonNull
  public final MaterialButton btnArrowBack;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FragmentContainerView resultsFragmentContainer;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvClearAll;

  /**
   * Private; bind calls it only after all six lookups have returned views.
   */
  private CatalogFragmentSearchV2Binding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApplySearch, @NonNull MaterialButton btnArrowBack,
      @NonNull AppCompatEditText etSearch,
      @NonNull FragmentContainerView resultsFragmentContainer, @NonNull RecyclerView rvFilters,
      @NonNull TextView tvClearAll) {
    this.rootView = rootView;
    this.btnApplySearch = btnApplySearch;
    this.btnArrowBack = btnArrowBack;
    this.etSearch = etSearch;
    this.resultsFragmentContainer = resultsFragmentContainer;
    this.rvFilters = rvFilters;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Children are looked up under rootView, not rootView itself. A missing child raises
   * NullPointerException naming its resource ID, never a null result.
   */
  @NonNull
  public static CatalogFragmentSearchV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. If the first three views
    // exist but results_fragment_container does not, the message names that ID.
    missingId: {
      id = R.id.btn_apply_search;
      MaterialButton btnApplySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySearch == null) {
        break missingId;
      }

      id = R.id.btn_arrow_back;
      MaterialButton btnArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.results_fragment_container;
      FragmentContainerView resultsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      // The root itself is only checked by this cast, which throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new CatalogFragmentSearchV2Binding((ScrollView) rootView, btnApplySearch, btnArrowBack,
          etSearch, resultsFragmentContainer, rvFilters, tvClearAll);
    }
    // The resource name makes the error readable; the raw int ID would not say which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
