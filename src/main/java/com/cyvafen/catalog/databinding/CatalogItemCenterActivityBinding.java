/*
 * Binds an item layout with a ConstraintLayout root and four required children: a thumbnail and a
 * play overlay, both AppCompatImageView, and two text views for purpose and title. bind finds them
 * in that order and passes them to the private constructor, or throws for the first one that is
 * absent.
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

public final class CatalogItemCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView overlayPlayIv;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two image views share a type, as do the two text views, so swapping arguments within a
   * pair would compile; bind passes them in declaration order.
   */
  private CatalogItemCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbnail, @NonNull AppCompatImageView overlayPlayIv,
      @NonNull TextView tvPurpose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.overlayPlayIv = overlayPlayIv;
    this.tvPurpose = tvPurpose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemCenterActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs such as iv_thumbnail and tv_title are also looked up by CatalogItemCenterBinding. That
      // works because each search is limited to the views under this rootView.
      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.overlay_play_iv;
      AppCompatImageView overlayPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (overlayPlayIv == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root and is reached only once all four lookups have
      // returned non-null.
      return new CatalogItemCenterActivityBinding((ConstraintLayout) rootView, ivThumbnail,
          overlayPlayIv, tvPurpose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
