/*
 * Holds typed references to the views of a catalog article item whose root is a ConstraintLayout,
 * and can only be built through bind. bind resolves each required child by id in a fixed order and
 * stops at the first one that is absent, reporting that id's resource name in a
 * NullPointerException. When every lookup succeeds, each public field is non-null.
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

public final class CatalogClassesItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root view itself here rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout collectionRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogClassesItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collectionRoot, @NonNull ImageView ivImage,
      @NonNull View overlayGradientV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collectionRoot = collectionRoot;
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
  public static CatalogClassesItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return while id still names the view
    // that was missing. For example, if iv_image is found but overlay_gradient_v is not, the error
    // names overlay_gradient_v.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is looked up.
      ConstraintLayout collectionRoot = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay_gradient_v;
      View overlayGradientV = ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogClassesItemArticleBinding((ConstraintLayout) rootView, collectionRoot,
          ivImage, overlayGradientV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
