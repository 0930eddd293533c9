/*
 * Binds a toy item: a ConstraintLayout root with an ImageView and two TextViews for shop and
 * title. bind looks up the three ids in turn and builds the binding once all are present;
 * otherwise it reports the first missing id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogItemToyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView, unlike the Material and AppCompat image views used in the result rows.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemToyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvShop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvShop = tvShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemToyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camelCase resource names (ivImage, tvShop, tvTitle), unlike the snake_case
      // ids of the other rows. R.id.tvTitle and R.id.tv_title are therefore separate R.id entries.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogItemToyBinding((ConstraintLayout) rootView, ivImage, tvShop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
