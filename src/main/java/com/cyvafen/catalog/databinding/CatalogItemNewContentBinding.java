/*
 * Collects five child views of a content tile from a ConstraintLayout root: a shaped image, a play
 * icon, a premium icon, a plain View named overlayGradientV and a title. bind searches for each id
 * in turn and throws NullPointerException naming the first one missing. Otherwise it hands all
 * five to the private constructor, and the fields never change after that.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogItemNewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup, and callers
   * get only the View API unless they cast.
   */
  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemNewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivPlay,
      @NonNull ImageView ivPremium, @NonNull View overlayGradientV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPremium = ivPremium;
    this.overlayGradientV = overlayGradientV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemNewContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order shown, which decides what the error reports. With iv_image and
    // ivPlay present but ivPremium absent, the block exits with id set to R.id.ivPremium and the
    // last two ids are never searched.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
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

      // Reached only after all five lookups returned non-null, so every @NonNull field holds a
      // real view; the root cast is the last check that can still fail.
      return new CatalogItemNewContentBinding((ConstraintLayout) rootView, ivImage, ivPlay, ivPremium,
          overlayGradientV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
