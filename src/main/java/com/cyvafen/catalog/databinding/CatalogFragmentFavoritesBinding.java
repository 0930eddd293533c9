/*
 * Binds the favorites screen: a ConstraintLayout root with a toolbar, a button toggle group, three
 * buttons, a results list, a ComposeView, a banner container, and three included layouts for the
 * upgrade banner, the empty placeholder and the loading shimmer. bind resolves eleven children in
 * field order and delegates the includes to CatalogFragmentFavoritesUpgradeBannerBinding,
 * CatalogFragmentEmptyFavoritesPlaceholderBinding and CatalogLoadingActivitiesBinding, whose own
 * bind calls check the nested views. A binding is returned only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final MaterialButton btnFavActivities;

  @NonNull
  public final MaterialButton btnFavArticles;

  @NonNull
  public final MaterialButton btnFavClasses;

  /**
   * The upgrade banner and the empty placeholder both contain views with ids iv_image and
   * tv_title; binding each include separately, below its own root, keeps those lookups apart.
   */
  @NonNull
  public final CatalogFragmentFavoritesUpgradeBannerBinding clUpgradeBanner;

  @NonNull
  public final CatalogFragmentEmptyFavoritesPlaceholderBinding llEmptyState;

  @NonNull
  public final MaterialButtonToggleGroup mbtTabs;

  /**
   * A ComposeView, so its content is set through Compose rather than through child views found
   * here.
   */
  @NonNull
  public final ComposeView prenatalUpgradeBanner;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final CatalogLoadingActivitiesBinding shimmerCl;

  @NonNull
  public final MaterialToolbar toolbar;

  private CatalogFragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull MaterialButton btnFavActivities,
      @NonNull MaterialButton btnFavArticles, @NonNull MaterialButton btnFavClasses,
      @NonNull CatalogFragmentFavoritesUpgradeBannerBinding clUpgradeBanner,
      @NonNull CatalogFragmentEmptyFavoritesPlaceholderBinding llEmptyState,
      @NonNull MaterialButtonToggleGroup mbtTabs, @NonNull ComposeView prenatalUpgradeBanner,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingActivitiesBinding shimmerCl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnFavActivities = btnFavActivities;
    this.btnFavArticles = btnFavArticles;
    this.btnFavClasses = btnFavClasses;
    this.clUpgradeBanner = clUpgradeBanner;
    this.llEmptyState = llEmptyState;
    this.mbtTabs = mbtTabs;
    this.prenatalUpgradeBanner = prenatalUpgradeBanner;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first absent view, and
    // views after it are not checked.
    missingId: {
      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_fav_activities;
      MaterialButton btnFavActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnFavActivities == null) {
        break missingId;
      }

      id = R.id.btn_fav_articles;
      MaterialButton btnFavArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnFavArticles == null) {
        break missingId;
      }

      id = R.id.btn_fav_classes;
      MaterialButton btnFavClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnFavClasses == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_banner;
      View clUpgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing view inside cl_upgrade_banner, such as
      // btn_upgrade, throws with that inner id before outer views like mbt_tabs are checked.
      CatalogFragmentFavoritesUpgradeBannerBinding binding_clUpgradeBanner = CatalogFragmentFavoritesUpgradeBannerBinding.bind(clUpgradeBanner);

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      CatalogFragmentEmptyFavoritesPlaceholderBinding binding_llEmptyState = CatalogFragmentEmptyFavoritesPlaceholderBinding.bind(llEmptyState);

      id = R.id.mbt_tabs;
      MaterialButtonToggleGroup mbtTabs = ViewBindings.findChildViewById(rootView, id);
      if (mbtTabs == null) {
        break missingId;
      }

      id = R.id.prenatal_upgrade_banner;
      ComposeView prenatalUpgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (prenatalUpgradeBanner == null) {
        break missingId;
      }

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
      // The shimmer_cl id is also bound in the explore articles screen, but here it goes to
      // CatalogLoadingActivitiesBinding, so the layout included under this id must contain the
      // views that class expects.
      CatalogLoadingActivitiesBinding binding_shimmerCl = CatalogLoadingActivitiesBinding.bind(shimmerCl);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CatalogFragmentFavoritesBinding((ConstraintLayout) rootView, bannerContainer,
          btnFavActivities, btnFavArticles, btnFavClasses, binding_clUpgradeBanner, binding_llEmptyState,
          mbtTabs, prenatalUpgradeBanner, rvResults, binding_shimmerCl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
