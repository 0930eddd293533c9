/*
 * Gives typed access to the five required child views of an expert browse item. bind looks each
 * one up by ID under the given root in declaration order and breaks out of the labeled block at
 * the first null. Otherwise it casts the root to ConstraintLayout and builds the binding through
 * the private constructor, and getRoot returns that root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogItemBrowseByExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvExpertise;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemBrowseByExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull View overlayGradientV, @NonNull TextView tvAgeRange,
      @NonNull TextView tvExpertise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.overlayGradientV = overlayGradientV;
    this.tvAgeRange = tvAgeRange;
    this.tvExpertise = tvExpertise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemBrowseByExpertBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay_gradient_v;
      // Typed as plain View, so any view class under overlay_gradient_v is accepted here without a
      // cast failure.
      View overlayGradientV = ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientV == null) {
        break missingId;
      }

      id = R.id.tv_age_range;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      TextView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogItemBrowseByExpertBinding((ConstraintLayout) rootView, ivImage,
          overlayGradientV, tvAgeRange, tvExpertise, tvTitle);
    }
    // For example, with tv_age_range absent but tv_expertise present, control breaks at the third
    // check and the message names tv_age_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
