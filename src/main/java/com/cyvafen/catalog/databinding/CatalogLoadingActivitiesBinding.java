/*
 * Binds a loading layout whose root is a ShimmerFrameLayout and exposes two ShapeableImageViews.
 * bind finds both by id, casts the root to ShimmerFrameLayout, and returns a binding whose getRoot
 * gives that shimmer container.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogLoadingActivitiesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivSkillImage;

  /**
   * Typed ShapeableImageView, like the lookup in bind, so the view with id tv_skill_title must be
   * a ShapeableImageView. Any other class fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView tvSkillTitle;

  private CatalogLoadingActivitiesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView ivSkillImage, @NonNull ShapeableImageView tvSkillTitle) {
    this.rootView = rootView;
    this.ivSkillImage = ivSkillImage;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLoadingActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_skill_image;
      ShapeableImageView ivSkillImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillImage == null) {
        break missingId;
      }

      id = R.id.tv_skill_title;
      ShapeableImageView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // The root cast comes last. Calling bind on a view that is not a ShimmerFrameLayout passes
      // both lookups and then throws ClassCastException.
      return new CatalogLoadingActivitiesBinding((ShimmerFrameLayout) rootView, ivSkillImage,
          tvSkillTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
