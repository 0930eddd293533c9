/*
 * Binds a skill-collection layout that has a back button, a header container, an image, a title, a
 * results list and two included sub-layouts. The static bind resolves each child of the given root
 * in a fixed order and wraps the includes in their binding types. It stores the results through a
 * private constructor, so the fields are fixed after construction. A missing view aborts with an
 * exception naming the first absent id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentSkillCollectionActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back control here is a MaterialButton, found under the id btnBack rather than btn_back.
   */
  @NonNull
  public final MaterialButton btnBack;

  /**
   * A LinearLayout found under the camel-case id headerContainer.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatImageView ivSkillImage;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * Keeps the CatalogLoadingListBinding of the include, not the included view itself.
   */
  @NonNull
  public final CatalogLoadingListBinding shimmerCl;

  @NonNull
  public final TextView tvSkillTitle;

  private CatalogFragmentSkillCollectionActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull LinearLayout headerContainer,
      @NonNull AppCompatImageView ivSkillImage,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull RecyclerView rvResults, @NonNull CatalogLoadingListBinding shimmerCl,
      @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerContainer = headerContainer;
    this.ivSkillImage = ivSkillImage;
    this.llEmptyState = llEmptyState;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentSkillCollectionActivitiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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
      // Built only after ll_empty_state has been confirmed present.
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
      // Binds the loading include before tv_skill_title is looked up, so an error inside the
      // include would surface before a missing title is reported.
      CatalogLoadingListBinding binding_shimmerCl = CatalogLoadingListBinding.bind(shimmerCl);

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // Casts the root only after all seven lookups succeed.
      return new CatalogFragmentSkillCollectionActivitiesBinding((ConstraintLayout) rootView, btnBack,
          headerContainer, ivSkillImage, binding_llEmptyState, rvResults, binding_shimmerCl,
          tvSkillTitle);
    }
    // Reached only by a break, which leaves id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
