/*
 * Binds a toy card layout. bind fetches an image view and two text views beneath a
 * MaterialCardView root and keeps them, with the root, in final public fields. Checks run in the
 * order image, shop text, then name text, and the first one missing aborts binding with an
 * exception that names that id.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.activitydetail.R;

public final class ItemActivityToyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgToy;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtToyName;

  private ItemActivityToyBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgToy,
      @NonNull TextView txtShop, @NonNull TextView txtToyName) {
    this.rootView = rootView;
    this.imgToy = imgToy;
    this.txtShop = txtShop;
    this.txtToyName = txtToyName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityToyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = R.id.imgToy;
      ImageView imgToy = ViewBindings.findChildViewById(rootView, id);
      if (imgToy == null) {
        break missingId;
      }

      id = R.id.txtShop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      id = R.id.txtToyName;
      TextView txtToyName = ViewBindings.findChildViewById(rootView, id);
      if (txtToyName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Another root type throws ClassCastException here,
      // after all child lookups have already succeeded.
      return new ItemActivityToyBinding((MaterialCardView) rootView, imgToy, txtShop, txtToyName);
    }
    // Reached only by a break. For example, with imgToy present but txtShop absent, id holds
    // R.id.txtShop, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
