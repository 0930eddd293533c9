/*
 * Binds a layout made of one TextView, exposing it both as the root and as title.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogExploreHomeTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private CatalogExploreHomeTitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreHomeTitleItemBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is on rootView itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup takes place: title is the root cast to TextView, so a root that is not a
    // TextView throws ClassCastException.
    TextView title = (TextView) rootView;

    return new CatalogExploreHomeTitleItemBinding((TextView) rootView, title);
  }
}
