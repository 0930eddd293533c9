/*
 * Binds an already inflated header to typed fields: a ConstraintLayout root with a close button
 * and a cover image, both ImageViews. bind checks btnClose before imgCover and throws for the
 * first one missing, so a returned binding always holds both.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class ItemHeaderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgCover;

  private ItemHeaderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnClose;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of reaching the missing-id path.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      return new ItemHeaderImageBinding((ConstraintLayout) rootView, btnClose, imgCover);
    }
    // Reached only by a break, so id still holds the lookup that returned null, for example
    // R.id.imgCover when only the cover is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
