/*
 * Gives typed access to the image, gradient overlay and title of an explore article item. bind
 * finds them by ID in that order under the root and throws, naming the first one absent; otherwise
 * it casts the root to ConstraintLayout and builds the binding through the private constructor.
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

public final class CatalogItemExploreArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemExploreArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull View overlayGradientV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.overlayGradientV = overlayGradientV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemExploreArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay_gradient_v;
      // Kept as plain View, so the layout may use any view class for overlay_gradient_v without a
      // cast failure here.
      View overlayGradientV = ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientV == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogItemExploreArticleBinding((ConstraintLayout) rootView, ivImage,
          overlayGradientV, tvTitle);
    }
    // With ivImage present and overlay_gradient_v absent, id still equals R.id.overlay_gradient_v
    // when the break lands here, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
