/*
 * Gives typed access to the seven required child views of an item in a classes or article
 * collection details list. bind resolves them by ID in a fixed order, breaking out of the labeled
 * block at the first one not found and throwing a NullPointerException that names it. When all are
 * present, it casts the root to ConstraintLayout and passes the views to the private constructor,
 * which sets the final fields once.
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

public final class CatalogItemClassesArticleCollectionsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final ShapeableImageView ivResultThumbnail;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  /**
   * Only bind calls this, and only with views it has checked are non-null, which is what backs the
   * NonNull annotations on the fields.
   */
  private CatalogItemClassesArticleCollectionsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteTag, @NonNull AppCompatImageView ivPdf,
      @NonNull ShapeableImageView ivResultThumbnail, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView tvResultDescription, @NonNull TextView tvResultTitle,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.favoriteTag = favoriteTag;
    this.ivPdf = ivPdf;
    this.ivResultThumbnail = ivResultThumbnail;
    this.overlayPlayIv = overlayPlayIv;
    this.tvResultDescription = tvResultDescription;
    this.tvResultTitle = tvResultTitle;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemClassesArticleCollectionsDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup and never reset, so after a break it names the view that failed.
    int id;
    missingId: {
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

      id = R.id.tv_result_description;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      // The title here is found under tv_result_title, not the result_title_tv used by the article
      // item binding.
      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.view_done_tag;
      AppCompatImageView viewDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneTag == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout causes a
      // ClassCastException only after every child lookup has succeeded.
      return new CatalogItemClassesArticleCollectionsDetailsBinding((ConstraintLayout) rootView,
          favoriteTag, ivPdf, ivResultThumbnail, overlayPlayIv, tvResultDescription, tvResultTitle,
          viewDoneTag);
    }
    // If overlay_play_iv and view_done_tag are both absent, the break at the overlay_play_iv check
    // comes first, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
