/*
 * Binds the upgrade banner included in the favorites screen, a ConstraintLayout with an upgrade
 * button, an image, a shapeable image and a title. bind resolves the four children by id and
 * returns a binding, or throws naming the first view that is missing.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogFragmentFavoritesUpgradeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeableImageView sivBackground;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentFavoritesUpgradeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpgrade, @NonNull ImageView ivImage,
      @NonNull ShapeableImageView sivBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivImage = ivImage;
    this.sivBackground = sivBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * CatalogFragmentFavoritesBinding.bind calls this with the root of its cl_upgrade_banner
   * include, so a view missing here surfaces during that screen's bind with this layout's id; the
   * lookups search only below rootView.
   */
  @NonNull
  public static CatalogFragmentFavoritesUpgradeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is btn_upgrade, iv_image, siv_background, tv_title; if iv_image and tv_title are
    // both absent, id is left at R.id.iv_image when the break runs.
    missingId: {
      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.siv_background;
      ShapeableImageView sivBackground = ViewBindings.findChildViewById(rootView, id);
      if (sivBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the include root to be a ConstraintLayout.
      return new CatalogFragmentFavoritesUpgradeBannerBinding((ConstraintLayout) rootView, btnUpgrade,
          ivImage, sivBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
