/*
 * Gives typed access to the three required child views of a subject browse item. bind finds each
 * by ID under the root and stops at the first missing one; otherwise it casts the root to
 * ConstraintLayout and creates the binding through the private constructor.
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

public final class CatalogItemBrowseBySubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemBrowseBySubjectBinding(@NonNull ConstraintLayout rootView,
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
  public static CatalogItemBrowseBySubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay_gradient_v;
      View overlayGradientV = ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientV == null) {
        break missingId;
      }

      // Looks the title up by the camelCase ID R.id.tvTitle, while the expert item's field of the
      // same name is found under R.id.tv_title.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogItemBrowseBySubjectBinding((ConstraintLayout) rootView, ivImage,
          overlayGradientV, tvTitle);
    }
    // Reached only by a break; getResourceName turns the stored int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
