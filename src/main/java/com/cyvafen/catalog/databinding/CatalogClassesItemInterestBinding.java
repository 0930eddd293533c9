/*
 * Gives typed access to a catalog interest card whose root is a MaterialCardView, holding an
 * image, a scrim image and a title. bind looks the three children up in that order. It either
 * returns a binding with all fields non-null or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogClassesItemInterestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivScrim;

  @NonNull
  public final TextView tvTitle;

  private CatalogClassesItemInterestBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivScrim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivScrim = ivScrim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogClassesItemInterestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return with id still set to the failed lookup. A card
    // lacking only ivScrim therefore reports ivScrim, since ivImage was found first.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivScrim;
      ImageView ivScrim = ViewBindings.findChildViewById(rootView, id);
      if (ivScrim == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a MaterialCardView fails only after all
      // three children are found.
      return new CatalogClassesItemInterestBinding((MaterialCardView) rootView, ivImage, ivScrim,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
