/*
 * Binds a ConstraintLayout-rooted layout to typed fields. The layout holds a back button, an error
 * state with retry, a sort group, a header, two lists, a loading placeholder, an age-range spinner
 * and two text views. bind looks up ten children in a fixed order and throws a
 * NullPointerException naming the first id not found. The error state and the loading placeholder
 * are wrapped in their own binding classes; the error state's binding comes from the
 * utilitiesandroid databinding package. The private constructor stores the references only, and
 * getRoot returns the bound root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;
import com.cyvafen.utilitiesandroid.databinding.LayoutErrorStateWithRetryButtonBinding;

public final class CatalogFragmentBrowseBySkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Binding from the utilities module for the included error layout, not a raw View.
   */
  @NonNull
  public final LayoutErrorStateWithRetryButtonBinding errorState;

  /**
   * A ConstraintLayout Group found under R.id.groupSort; it is looked up like any other child, so
   * it must also exist in the layout.
   */
  @NonNull
  public final Group groupSort;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvCollections;

  /**
   * Loading placeholder wrapped in CatalogLoadingListCardImageEndBinding, unlike the ImageStart
   * variant used by the browse-by-age, expert and subject bindings.
   */
  @NonNull
  public final CatalogLoadingListCardImageEndBinding shimmerCl;

  @NonNull
  public final Spinner spinnerAgeRanges;

  @NonNull
  public final TextView tvSortSubtitle;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentBrowseBySkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull LayoutErrorStateWithRetryButtonBinding errorState, @NonNull Group groupSort,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView rvAreas,
      @NonNull RecyclerView rvCollections, @NonNull CatalogLoadingListCardImageEndBinding shimmerCl,
      @NonNull Spinner spinnerAgeRanges, @NonNull TextView tvSortSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorState = errorState;
    this.groupSort = groupSort;
    this.headerContainer = headerContainer;
    this.rvAreas = rvAreas;
    this.rvCollections = rvCollections;
    this.shimmerCl = shimmerCl;
    this.spinnerAgeRanges = spinnerAgeRanges;
    this.tvSortSubtitle = tvSortSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id must resolve beneath rootView; the order of the checks decides which id the exception
   * names when several views are absent.
   */
  @NonNull
  public static CatalogFragmentBrowseBySkillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // The error state's own binding is made only after its root view is confirmed non-null.
      LayoutErrorStateWithRetryButtonBinding binding_errorState = LayoutErrorStateWithRetryButtonBinding.bind(errorState);

      id = R.id.groupSort;
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rvAreas;
      RecyclerView rvAreas = ViewBindings.findChildViewById(rootView, id);
      if (rvAreas == null) {
        break missingId;
      }

      id = R.id.rvCollections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      View shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }
      // Wrapped only after shimmer_cl is confirmed present.
      CatalogLoadingListCardImageEndBinding binding_shimmerCl = CatalogLoadingListCardImageEndBinding.bind(shimmerCl);

      id = R.id.spinnerAgeRanges;
      Spinner spinnerAgeRanges = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgeRanges == null) {
        break missingId;
      }

      id = R.id.tvSortSubtitle;
      TextView tvSortSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null; the root cast requires a ConstraintLayout
      // root.
      return new CatalogFragmentBrowseBySkillBinding((ConstraintLayout) rootView, btnBack,
          binding_errorState, groupSort, headerContainer, rvAreas, rvCollections, binding_shimmerCl,
          spinnerAgeRanges, tvSortSubtitle, tvTitle);
    }
    // id names the lookup that broke out; getResourceName expands it to the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
