/*
 * Binds an error banner made of a ConstraintLayout root, an error icon and error text. bind looks
 * up the icon and then the text, returning the binding when both exist. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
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

public final class CatalogErrorBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private CatalogErrorBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivError,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogErrorBannerBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. A banner missing both views reports iv_error, because the
    // block is left before tv_error is tried.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast only after both children resolve.
      return new CatalogErrorBannerBinding((ConstraintLayout) rootView, ivError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
