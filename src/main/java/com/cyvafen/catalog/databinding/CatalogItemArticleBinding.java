/*
 * Holds typed references to the views of one article result row, so callers can reach them without
 * repeated lookups. The static bind method is the only way to build an instance, because the
 * constructor is private. bind looks up ten required children of a given root view by resource ID
 * in a fixed order, stops at the first one that is absent, and throws with that ID's resource
 * name. When all ten are found, it casts the root to ConstraintLayout and passes everything to the
 * constructor. After that the fields never change, and getRoot hands back the root.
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

public final class CatalogItemArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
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

  @NonNull
  public final ShapeableImageView ivResultThumbnail;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView resultAreaTv;

  @NonNull
  public final TextView resultTitleTv;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  /**
   * Private, so that only bind, after confirming every view exists, can create a binding; each
   * argument goes unchanged into the field of the same name.
   */
  private CatalogItemArticleBinding(@NonNull ConstraintLayout rootView,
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
  public static CatalogItemArticleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failed check breaks out of the labeled block, it
    // still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cl_result_area_bg;
      // The lookup's result type is inferred from this variable, so a view of another class under
      // this ID fails with ClassCastException at this assignment.
      ConstraintLayout clResultAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (clResultAreaBg == null) {
        break missingId;
      }

      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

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

      // The root cast happens only after all ten children are found, so a missing child is
      // reported before a root of the wrong type would be.
      return new CatalogItemArticleBinding((ConstraintLayout) rootView, clResultAreaBg, favoriteTag,
          ivPdf, ivResultAreaIcon, ivResultThumbnail, overlayPlayIv, resultAreaTv, resultTitleTv,
          tvResultDescription, viewDoneTag);
    }
    // Reached only through a break; lookups run top to bottom, so if both iv_pdf and view_done_tag
    // are absent, the message names iv_pdf, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
