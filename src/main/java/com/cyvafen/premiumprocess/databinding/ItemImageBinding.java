/*
 * Binds a tree rooted in a ConstraintLayout that contains the imgPlayLearnCover ImageView. bind
 * finds the image by id; if it is absent, the block is left and a NullPointerException carrying
 * the resource name of that id is thrown. No inflate is offered, so the caller supplies an already
 * inflated root, and a root that is not a ConstraintLayout fails with ClassCastException.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class ItemImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgPlayLearnCover;

  private ItemImageBinding(ConstraintLayout rootView,
      ImageView imgPlayLearnCover) {
    this.rootView = rootView;
    this.imgPlayLearnCover = imgPlayLearnCover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImageBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id names it.
    int id;
    missingId: {
      id = R.id.imgPlayLearnCover;
      ImageView imgPlayLearnCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayLearnCover == null) {
        break missingId;
      }

      return new ItemImageBinding((ConstraintLayout) rootView, imgPlayLearnCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
