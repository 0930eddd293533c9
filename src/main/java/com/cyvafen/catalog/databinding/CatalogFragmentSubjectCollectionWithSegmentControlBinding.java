/*
 * Binds a collection layout that has a toggle group of two buttons, a back button, an image, a
 * title and description, a results list, an empty-state include and two loading includes. The
 * static bind resolves the children of a given root in a fixed order and wraps each include in its
 * binding type. Unlike the other children, motionLayout is not looked up but taken from the root
 * itself. Everything is stored through a private constructor, and the first child that cannot be
 * found throws an exception naming its id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentSubjectCollectionWithSegmentControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the camel-case id btnActivities, as are btnToys and mbtTabs.
   */
  @NonNull
  public final MaterialButton btnActivities;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnToys;

  @NonNull
  public final TextView collectionDescription;

  @NonNull
  public final AppCompatImageView ivSkillImage;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final MaterialButtonToggleGroup mbtTabs;

  /**
   * Refers to the same object as rootView, so reading this field or calling getRoot gives the
   * identical view.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * Wraps its include with CatalogLoadingActivitiesBinding.
   */
  @NonNull
  public final CatalogLoadingActivitiesBinding shimmerCl;

  /**
   * A second loading include, wrapped with CatalogLoadingListBinding, so the two shimmer fields
   * have different binding types.
   */
  @NonNull
  public final CatalogLoadingListBinding shimmerSegmentCl;

  @NonNull
  public final TextView tvSkillTitle;

  private CatalogFragmentSubjectCollectionWithSegmentControlBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnActivities,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnToys,
      @NonNull TextView collectionDescription, @NonNull AppCompatImageView ivSkillImage,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull MaterialButtonToggleGroup mbtTabs, @NonNull ConstraintLayout motionLayout,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingActivitiesBinding shimmerCl,
      @NonNull CatalogLoadingListBinding shimmerSegmentCl, @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.btnActivities = btnActivities;
    this.btnBack = btnBack;
    this.btnToys = btnToys;
    this.collectionDescription = collectionDescription;
    this.ivSkillImage = ivSkillImage;
    this.llEmptyState = llEmptyState;
    this.mbtTabs = mbtTabs;
    this.motionLayout = motionLayout;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.shimmerSegmentCl = shimmerSegmentCl;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentSubjectCollectionWithSegmentControlBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnActivities;
      MaterialButton btnActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnActivities == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnToys;
      MaterialButton btnToys = ViewBindings.findChildViewById(rootView, id);
      if (btnToys == null) {
        break missingId;
      }

      id = R.id.collection_description;
      TextView collectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDescription == null) {
        break missingId;
      }

      id = R.id.iv_skill_image;
      AppCompatImageView ivSkillImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillImage == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      // Built immediately after the include is confirmed present.
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      id = R.id.mbtTabs;
      MaterialButtonToggleGroup mbtTabs = ViewBindings.findChildViewById(rootView, id);
      if (mbtTabs == null) {
        break missingId;
      }

      // This needs no lookup, because ViewBindings.findChildViewById only searches the root's
      // descendants and could not return the root itself. The cast here runs before the later
      // lookups, so a non-ConstraintLayout root throws ClassCastException even if rv_results and
      // the rest are missing.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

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
      // The shimmer_cl include is bound as an activities loading view.
      CatalogLoadingActivitiesBinding binding_shimmerCl = CatalogLoadingActivitiesBinding.bind(shimmerCl);

      id = R.id.shimmer_segment_cl;
      View shimmerSegmentCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSegmentCl == null) {
        break missingId;
      }
      // The shimmer_segment_cl include is bound as a list loading view.
      CatalogLoadingListBinding binding_shimmerSegmentCl = CatalogLoadingListBinding.bind(shimmerSegmentCl);

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as motionLayout.
      return new CatalogFragmentSubjectCollectionWithSegmentControlBinding((ConstraintLayout) rootView,
          btnActivities, btnBack, btnToys, collectionDescription, ivSkillImage, binding_llEmptyState,
          mbtTabs, motionLayout, rvResults, binding_shimmerCl, binding_shimmerSegmentCl,
          tvSkillTitle);
    }
    // Reached only through a break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
