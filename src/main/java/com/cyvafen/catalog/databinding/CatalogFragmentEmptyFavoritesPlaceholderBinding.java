/*
 * Binds the empty favorites placeholder, a ScrollView holding an image, a title, a subtitle and a
 * start button, by looking up each view by id and throwing as soon as one is missing.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentEmptyFavoritesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialButton startNow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentEmptyFavoritesPlaceholderBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivImage, @NonNull MaterialButton startNow, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.startNow = startNow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * CatalogFragmentFavoritesBinding calls this on the root of its ll_empty_state include; the
   * lookups search only below rootView, so iv_image and tv_title resolve here apart from the same
   * ids in the upgrade banner include.
   */
  @NonNull
  public static CatalogFragmentEmptyFavoritesPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checked in the order image, button, subtitle, title; id always holds the view being checked,
    // so the exception names the first absent view.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.start_now;
      MaterialButton startNow = ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new CatalogFragmentEmptyFavoritesPlaceholderBinding((ScrollView) rootView, ivImage,
          startNow, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
