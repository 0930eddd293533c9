/*
 * Binds a catalog expert item: a ConstraintLayout root holding a shaped image, a gradient overlay
 * view and a title. bind finds the three children by id in that order and returns the binding once
 * all exist. The first missing id ends the search with a NullPointerException carrying its
 * resource name.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogClassesItemExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogClassesItemExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull View overlayGradientV,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.overlayGradientV = overlayGradientV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogClassesItemExpertBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. If iv_image and overlay_gradient_v
    // resolve but tvTitle does not, the thrown message names tvTitle.
    missingId: {
      id = R.id.iv_image;
      // The result is assigned as ShapeableImageView, so a view of another type under this id
      // throws ClassCastException here rather than the missing-id error.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay_gradient_v;
      View overlayGradientV = ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientV == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogClassesItemExpertBinding((ConstraintLayout) rootView, ivImage,
          overlayGradientV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
