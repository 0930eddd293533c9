/*
 * Gives typed access to the six required child views of an interest activity item, including its
 * favorite, done and play overlay image views. bind looks each up by ID in field order, leaves the
 * labeled block at the first null, and throws with that view's resource name. If all six exist, it
 * casts the root to ConstraintLayout and hands the views to the private constructor, whose final
 * fields then stay fixed.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogItemInterestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView resultPurposeTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  /**
   * Private, so bind is the only caller and every field is known to be non-null once construction
   * finishes.
   */
  private CatalogItemInterestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView favoriteTag, @NonNull AppCompatImageView ivThumbnail,
      @NonNull AppCompatImageView overlayPlayIv, @NonNull TextView resultPurposeTv,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.favoriteTag = favoriteTag;
    this.ivThumbnail = ivThumbnail;
    this.overlayPlayIv = overlayPlayIv;
    this.resultPurposeTv = resultPurposeTv;
    this.tvTitle = tvTitle;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemInterestActivityBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup; the error path reads it to learn which view caused the break
    // out of the block.
    int id;
    missingId: {
      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      // The thumbnail here is an AppCompatImageView under iv_thumbnail, not the ShapeableImageView
      // under iv_result_thumbnail that the article bindings use.
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.overlay_play_iv;
      AppCompatImageView overlayPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (overlayPlayIv == null) {
        break missingId;
      }

      id = R.id.result_purpose_tv;
      TextView resultPurposeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultPurposeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_done_tag;
      AppCompatImageView viewDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneTag == null) {
        break missingId;
      }

      return new CatalogItemInterestActivityBinding((ConstraintLayout) rootView, favoriteTag,
          ivThumbnail, overlayPlayIv, resultPurposeTv, tvTitle, viewDoneTag);
    }
    // Example: a layout lacking only result_purpose_tv passes the first three checks, breaks at
    // the fourth, and reports result_purpose_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
