/*
 * Binds a skill-activity row: a ConstraintLayout root holding a nested ConstraintLayout, three
 * AppCompatImageViews, two ShapeableImageViews for an icon and a thumbnail, and three TextViews.
 * bind walks nine ids in a set order and stores each view it finds. Only when all nine exist does
 * it call the private constructor with them. Any gap ends in a NullPointerException that names the
 * id. The fields are final, so a binding keeps the views it was built from.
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

public final class CatalogItemSkillActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by its own id, separate from the rootView field that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clResultAreaBg;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final ShapeableImageView ivResultAreaIcon;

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

  private CatalogItemSkillActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResultAreaBg, @NonNull AppCompatImageView favoriteTag,
      @NonNull ShapeableImageView ivResultAreaIcon, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView resultAreaTv, @NonNull TextView resultPurposeTv,
      @NonNull ShapeableImageView resultThumbnailIv, @NonNull TextView resultTitleTv,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.clResultAreaBg = clResultAreaBg;
    this.favoriteTag = favoriteTag;
    this.ivResultAreaIcon = ivResultAreaIcon;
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
  public static CatalogItemSkillActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path below.
    int id;
    missingId: {
      id = R.id.cl_result_area_bg;
      ConstraintLayout clResultAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (clResultAreaBg == null) {
        break missingId;
      }

      // If cl_result_area_bg was found but this view is missing, id now holds R.id.favorite_tag,
      // and that is the name the exception reports.
      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

      id = R.id.iv_result_area_icon;
      ShapeableImageView ivResultAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultAreaIcon == null) {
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

      // The root is cast only here, after all nine lookups succeed. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new CatalogItemSkillActivityBinding((ConstraintLayout) rootView, clResultAreaBg,
          favoriteTag, ivResultAreaIcon, overlayPlayIv, resultAreaTv, resultPurposeTv,
          resultThumbnailIv, resultTitleTv, viewDoneTag);
    }
    // Reached only through a break. The message joins a fixed prefix with the resource name of the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
