/*
 * Gives typed access to the seven child views of a search-result row under a ConstraintLayout
 * root: three AppCompatImageViews, one ShapeableImageView thumbnail and three TextViews. bind
 * resolves every child by id, one after another, and builds the binding only when all seven are
 * found. The private constructor just stores what bind passes in. getRoot hands back the same root
 * view that was bound, so callers can attach or reuse it.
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

public final class CatalogItemSearchClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView resultAreaTv;

  @NonNull
  public final TextView resultPurposeTv;

  @NonNull
  public final ShapeableImageView resultThumbnailIv;

  @NonNull
  public final TextView resultTitleTv;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  private CatalogItemSearchClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteTag, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView resultAreaTv, @NonNull TextView resultPurposeTv,
      @NonNull ShapeableImageView resultThumbnailIv, @NonNull TextView resultTitleTv,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.favoriteTag = favoriteTag;
    this.overlayPlayIv = overlayPlayIv;
    this.resultAreaTv = resultAreaTv;
    this.resultPurposeTv = resultPurposeTv;
    this.resultThumbnailIv = resultThumbnailIv;
    this.resultTitleTv = resultTitleTv;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSearchClassBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both overlay_play_iv and
    // result_title_tv were absent, only overlay_play_iv would appear in the exception message.
    missingId: {
      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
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

      id = R.id.result_purpose_tv;
      TextView resultPurposeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultPurposeTv == null) {
        break missingId;
      }

      id = R.id.result_thumbnail_iv;
      ShapeableImageView resultThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (resultThumbnailIv == null) {
        break missingId;
      }

      id = R.id.result_title_tv;
      TextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTv == null) {
        break missingId;
      }

      id = R.id.view_done_tag;
      AppCompatImageView viewDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneTag == null) {
        break missingId;
      }

      return new CatalogItemSearchClassBinding((ConstraintLayout) rootView, favoriteTag,
          overlayPlayIv, resultAreaTv, resultPurposeTv, resultThumbnailIv, resultTitleTv,
          viewDoneTag);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message points to the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
