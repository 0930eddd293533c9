/*
 * Binds a product card layout rooted at a CardView to its seven named text and image children.
 * bind looks each one up by id in a fixed order and builds the binding only after all seven are
 * found. The first failed lookup jumps to a NullPointerException that names that id. getRoot
 * returns the same CardView passed to bind.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogExploreProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView ratingStars;

  @NonNull
  public final TextView shopIn;

  /**
   * Private, so only bind creates instances, and it does so only with every view already found.
   */
  private CatalogExploreProductItemBinding(@NonNull CardView rootView, @NonNull TextView brand,
      @NonNull TextView name, @NonNull TextView price, @NonNull ImageView productImage,
      @NonNull ImageView rating, @NonNull TextView ratingStars, @NonNull TextView shopIn) {
    this.rootView = rootView;
    this.brand = brand;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.rating = rating;
    this.ratingStars = ratingStars;
    this.shopIn = shopIn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreProductItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // One labelled block stands in for seven nested ifs: each null result breaks out past the
    // return to the shared throw.
    missingId: {
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Each local's declared type is checked when the found view is assigned, so a layout whose
      // rating view is not an ImageView fails here with ClassCastException rather than the
      // missing-view message.
      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      TextView ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.shopIn;
      TextView shopIn = ViewBindings.findChildViewById(rootView, id);
      if (shopIn == null) {
        break missingId;
      }

      return new CatalogExploreProductItemBinding((CardView) rootView, brand, name, price,
          productImage, rating, ratingStars, shopIn);
    }
    // For example, if price and shopIn are both absent, id stops at R.id.price and the message
    // names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
