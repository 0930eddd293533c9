/*
 * Binds a small card holding two required children, a close ImageButton and an image. bind looks
 * them up beneath the given root in that order and builds the binding through the private
 * constructor only when both are found.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.dap.R;

public final class ItemInDapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView image;

  private ItemInDapBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton close,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInDapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If close is missing, image is never searched, so the message names close even when both
    // children are absent.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a MaterialCardView but has both children fails
      // with ClassCastException, not with the missing-view message.
      return new ItemInDapBinding((MaterialCardView) rootView, close, image);
    }
    // The resource name resolves from the root's own Resources, so a missing close yields a
    // message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
