/*
 * Binds a search input row, a LinearLayout root with a single search icon child. bind looks up the
 * icon by ID below the root and throws NullPointerException naming it when it is absent. Otherwise
 * it casts the root to LinearLayout and returns the binding.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogExploreHomeSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  private CatalogExploreHomeSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreHomeSearchInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root cast happens only after the icon is found, so a missing icon is reported before a
      // wrong root type would be.
      return new CatalogExploreHomeSearchInputBinding((LinearLayout) rootView, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
