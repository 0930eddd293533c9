/*
 * Holds the parts of a subject tile found below a ConstraintLayout root: an inner
 * ConstraintLayout, an image, an overlay View and a title. bind tries them in a fixed order and
 * throws NullPointerException with the resource name of the first missing id. When none is
 * missing, it casts the root and fills the final fields through the private constructor.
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

public final class CatalogItemSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id below rootView, so it is a child layout, not the root itself, even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout collectionRoot;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final View overlayGradientV;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collectionRoot, @NonNull ImageView imageIv,
      @NonNull View overlayGradientV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collectionRoot = collectionRoot;
    this.imageIv = imageIv;
    this.overlayGradientV = overlayGradientV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.collectionRoot;
      ConstraintLayout collectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectionRoot == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The lookup asks only for a View, so a view of any type with this id passes.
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

      // The cast is the last check and runs only after all four children were found. A root of the
      // wrong type therefore surfaces as ClassCastException rather than the missing-view message.
      return new CatalogItemSubjectBinding((ConstraintLayout) rootView, collectionRoot, imageIv,
          overlayGradientV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
