/*
 * Gives typed access to the seven required child views of a master class item, two of them
 * ShapeableImageView instances for the thumbnail and an overlay. bind resolves them by ID in
 * declaration order, breaks out of the labeled block at the first missing view, and throws with
 * its resource name. With all seven present, it casts the root to ConstraintLayout and passes the
 * views to the private constructor, and the final fields stay fixed from then on.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogItemMasterClassBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final ShapeableImageView ivResultThumbnail;

  @NonNull
  public final ShapeableImageView overlay;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView resultAreaTv;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final TextView tvResultTitle;

  private CatalogItemMasterClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPdf, @NonNull ShapeableImageView ivResultThumbnail,
      @NonNull ShapeableImageView overlay, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView resultAreaTv, @NonNull TextView tvResultDescription,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.ivResultThumbnail = ivResultThumbnail;
    this.overlay = overlay;
    this.overlayPlayIv = overlayPlayIv;
    this.resultAreaTv = resultAreaTv;
    this.tvResultDescription = tvResultDescription;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemMasterClassBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error message can name whichever one failed.
    int id;
    missingId: {
      id = R.id.iv_pdf;
      AppCompatImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_result_thumbnail;
      ShapeableImageView ivResultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivResultThumbnail == null) {
        break missingId;
      }

      // The overlay is found under R.id.overlay, a different ID from the overlay_play_iv looked up
      // next, and must be a ShapeableImageView.
      id = R.id.overlay;
      ShapeableImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlay_play_iv;
      AppCompatImageView overlayPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (overlayPlayIv == null) {
        break missingId;
      }

      id = R.id.result_area_tv;
      TextView resultAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (resultAreaTv == null) {
        break missingId;
      }

      id = R.id.tv_result_description;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Reached only when all seven checks have passed; a root of another class still fails here
      // with ClassCastException.
      return new CatalogItemMasterClassBinding((ConstraintLayout) rootView, ivPdf, ivResultThumbnail,
          overlay, overlayPlayIv, resultAreaTv, tvResultDescription, tvResultTitle);
    }
    // If result_area_tv is missing, the first four checks pass and the fifth breaks, so the
    // message names result_area_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
