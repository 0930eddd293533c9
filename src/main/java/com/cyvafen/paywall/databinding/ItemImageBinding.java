/*
 * Binds an already inflated image item, a ConstraintLayout root holding the ImageView
 * imgPlayLearnCover, to typed fields. bind throws a NullPointerException that names the resource
 * if that child is absent.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlayLearnCover;

  private ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlayLearnCover) {
    this.rootView = rootView;
    this.imgPlayLearnCover = imgPlayLearnCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.imgPlayLearnCover;
      ImageView imgPlayLearnCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayLearnCover == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) rootView, imgPlayLearnCover);
    }
    // Only a break reaches here, with id equal to R.id.imgPlayLearnCover, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
