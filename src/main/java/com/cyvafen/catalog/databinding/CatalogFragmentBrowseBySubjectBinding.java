/*
 * Binds a ConstraintLayout-rooted layout with a back button, an empty-result placeholder, a result
 * list, a loading placeholder and a skill title. bind checks btn_back, ll_empty_state, rv_results,
 * shimmer_cl and tv_skill_title in that order and throws on the first one that is absent;
 * motionLayout is the root itself. The two included layouts are wrapped in their own binding
 * classes before the private constructor stores all references, and getRoot returns the bound
 * root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentBrowseBySubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding llEmptyState;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final CatalogLoadingListCardImageStartBinding shimmerCl;

  /**
   * Title view found under R.id.tv_skill_title, whereas the age, expert and article-collection
   * bindings use tv_title.
   */
  @NonNull
  public final TextView tvSkillTitle;

  private CatalogFragmentBrowseBySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding llEmptyState,
      @NonNull ConstraintLayout motionLayout, @NonNull RecyclerView rvResults,
      @NonNull CatalogLoadingListCardImageStartBinding shimmerCl,
      @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llEmptyState = llEmptyState;
    this.motionLayout = motionLayout;
    this.rvResults = rvResults;
    this.shimmerCl = shimmerCl;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if only tv_skill_title is missing, every earlier lookup succeeds, id ends as
   * R.id.tv_skill_title, and that name appears in the exception message.
   */
  @NonNull
  public static CatalogFragmentBrowseBySubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      CatalogSearchEmptyResultPlaceholderBinding binding_llEmptyState = CatalogSearchEmptyResultPlaceholderBinding.bind(llEmptyState);

      // There is no lookup or null check here because the root fills motionLayout, so the cast
      // requires a ConstraintLayout root.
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
      CatalogLoadingListCardImageStartBinding binding_shimmerCl = CatalogLoadingListCardImageStartBinding.bind(shimmerCl);

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // rootView and motionLayout receive the same object.
      return new CatalogFragmentBrowseBySubjectBinding((ConstraintLayout) rootView, btnBack,
          binding_llEmptyState, motionLayout, rvResults, binding_shimmerCl, tvSkillTitle);
    }
    // Reached only after a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
