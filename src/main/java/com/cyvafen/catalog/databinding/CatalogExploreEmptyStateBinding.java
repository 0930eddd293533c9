/*
 * Binds an empty-state layout rooted at a ConstraintLayout to its two child views, imagen and
 * title. bind looks up imagen first and then title. It returns a binding only if both exist, and
 * otherwise throws a NullPointerException naming whichever id was missing first.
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

public final class CatalogExploreEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final TextView title;

  private CatalogExploreEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagen, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagen = imagen;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreEmptyStateBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Breaking out of the block skips the return and lands on the throw; if both children are
    // missing, only imagen is named.
    missingId: {
      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new CatalogExploreEmptyStateBinding((ConstraintLayout) rootView, imagen, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
