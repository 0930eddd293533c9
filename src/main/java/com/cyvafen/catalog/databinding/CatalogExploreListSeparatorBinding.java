/*
 * Binds a separator layout rooted at a LinearLayout to its one child view with id separator. bind
 * returns the binding when that child exists, and otherwise throws a NullPointerException carrying
 * the id's resource name.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogExploreListSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  private CatalogExploreListSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreListSeparatorBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.separator;
      // Typed as plain View, so any child carrying this id is accepted whatever its class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new CatalogExploreListSeparatorBinding((LinearLayout) rootView, separator);
    }
    // Reached only via the break, with id still holding R.id.separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
