/*
 * Wraps a catalog center item laid out in a ConstraintLayout, exposing its card, icon, image and
 * title views. bind resolves the four children by id in declaration order. The first miss aborts
 * with a NullPointerException naming that id; otherwise it returns a binding whose fields are all
 * non-null.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogClassesItemCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCenter;

  @NonNull
  public final ImageView icons;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private CatalogClassesItemCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCenter, @NonNull ImageView icons, @NonNull ImageView ivImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCenter = cvCenter;
    this.icons = icons;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogClassesItemCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it naming the
    // absent view. For example, if cv_center and icons resolve but ivImage does not, the message
    // names ivImage.
    missingId: {
      id = R.id.cv_center;
      MaterialCardView cvCenter = ViewBindings.findChildViewById(rootView, id);
      if (cvCenter == null) {
        break missingId;
      }

      id = R.id.icons;
      ImageView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when all four children are present.
      return new CatalogClassesItemCenterBinding((ConstraintLayout) rootView, cvCenter, icons,
          ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
