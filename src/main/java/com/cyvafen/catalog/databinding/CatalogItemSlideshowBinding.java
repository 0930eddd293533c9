/*
 * Binds a slideshow result row with ten required children under a ConstraintLayout root: a nested
 * layout, AppCompatImageViews including ivPdf, an area icon, a thumbnail, and title, area and
 * description text. bind fetches them in the same order the constructor takes them, so each local
 * maps one-to-one onto a final field. A missing child aborts the whole bind with a
 * NullPointerException, so no partial binding is ever returned. getRoot returns the root that was
 * passed to bind.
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

public final class CatalogItemSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResultAreaBg;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final ShapeableImageView ivResultAreaIcon;

  /**
   * The search-class and skill rows expose their thumbnail as resultThumbnailIv. This row finds
   * its thumbnail under iv_result_thumbnail, so code shared across rows cannot reach it by the
   * same field name.
   */
  @NonNull
  public final ShapeableImageView ivResultThumbnail;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView resultAreaTv;

  @NonNull
  public final TextView resultTitleTv;

  /**
   * This text field exists in this row but not in the skill-activity row, which has a
   * resultPurposeTv instead.
   */
  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  private CatalogItemSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResultAreaBg, @NonNull AppCompatImageView favoriteTag,
      @NonNull AppCompatImageView ivPdf, @NonNull ShapeableImageView ivResultAreaIcon,
      @NonNull ShapeableImageView ivResultThumbnail, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView resultAreaTv, @NonNull TextView resultTitleTv,
      @NonNull TextView tvResultDescription, @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.clResultAreaBg = clResultAreaBg;
    this.favoriteTag = favoriteTag;
    this.ivPdf = ivPdf;
    this.ivResultAreaIcon = ivResultAreaIcon;
    this.ivResultThumbnail = ivResultThumbnail;
    this.overlayPlayIv = overlayPlayIv;
    this.resultAreaTv = resultAreaTv;
    this.resultTitleTv = resultTitleTv;
    this.tvResultDescription = tvResultDescription;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence. The first null breaks out, so the lookups after it are skipped
    // and their views are never fetched.
    missingId: {
      id = R.id.cl_result_area_bg;
      ConstraintLayout clResultAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (clResultAreaBg == null) {
        break missingId;
      }

      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

      // ivPdf is typed AppCompatImageView. A view with this id but of another class would throw
      // ClassCastException at the assignment, because the generic lookup casts to the declared
      // type.
      id = R.id.iv_pdf;
      AppCompatImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_result_area_icon;
      ShapeableImageView ivResultAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultAreaIcon == null) {
        break missingId;
      }

      id = R.id.iv_result_thumbnail;
      ShapeableImageView ivResultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivResultThumbnail == null) {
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

      id = R.id.result_title_tv;
      TextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_result_description;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.view_done_tag;
      AppCompatImageView viewDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneTag == null) {
        break missingId;
      }

      // All ten locals are non-null here, which the @NonNull constructor parameters rely on.
      return new CatalogItemSlideshowBinding((ConstraintLayout) rootView, clResultAreaBg,
          favoriteTag, ivPdf, ivResultAreaIcon, ivResultThumbnail, overlayPlayIv, resultAreaTv,
          resultTitleTv, tvResultDescription, viewDoneTag);
    }
    // Example: if iv_result_thumbnail is absent, id was last set to it before the break, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
