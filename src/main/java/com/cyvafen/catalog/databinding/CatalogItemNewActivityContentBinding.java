/*
 * View binding for a layout whose root is a ConstraintLayout holding an image, a play icon, a
 * premium icon, a gradient overlay view and a title text. bind is the only way to build one. It
 * looks up each child by id and hands them to the private constructor, so every public field of a
 * returned instance is non-null.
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

public final class CatalogItemNewActivityContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private CatalogItemNewActivityContentBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Children are searched among rootView's descendants in a fixed order. The first id not found
   * ends the labelled block and is reported, so when several are missing only the earliest in this
   * order is named.
   */
  @NonNull
  public static CatalogItemNewActivityContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The cast assumes the bound root itself is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CatalogItemNewActivityContentBinding((ConstraintLayout) rootView, ivImage, ivPlay,
          ivPremium, overlayGradientV, tvTitle);
    }
    // Reached only by a break, so id still holds the failed lookup, e.g. R.id.ivPremium if
    // iv_image and ivPlay were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
