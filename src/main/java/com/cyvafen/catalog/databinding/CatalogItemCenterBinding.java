/*
 * Binds an item layout with a ConstraintLayout root holding a card background, a thumbnail, a
 * title and an ellipse image. bind resolves the four children in a fixed order, cv_card_bg first
 * and vEllipse last. It builds the binding only when all four are found, so every public field is
 * non-null after construction.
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

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogItemCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCardBg;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain ImageView, so the vEllipse lookup accepts any ImageView subclass
   * found under that ID.
   */
  @NonNull
  public final ImageView vEllipse;

  private CatalogItemCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCardBg, @NonNull AppCompatImageView ivThumbnail,
      @NonNull TextView tvTitle, @NonNull ImageView vEllipse) {
    this.rootView = rootView;
    this.cvCardBg = cvCardBg;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
    this.vEllipse = vEllipse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemCenterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides what is reported. A layout missing both cv_card_bg and tv_title throws
    // naming cv_card_bg, because the first break ends the block.
    missingId: {
      id = R.id.cv_card_bg;
      MaterialCardView cvCardBg = ViewBindings.findChildViewById(rootView, id);
      if (cvCardBg == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEllipse;
      ImageView vEllipse = ViewBindings.findChildViewById(rootView, id);
      if (vEllipse == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new CatalogItemCenterBinding((ConstraintLayout) rootView, cvCardBg, ivThumbnail,
          tvTitle, vEllipse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
