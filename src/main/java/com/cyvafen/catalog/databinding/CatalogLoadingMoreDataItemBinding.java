/*
 * Wraps a LinearLayout root as a ViewBinding with no child lookups; bind checks and casts it, and
 * getRoot returns that same object.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogLoadingMoreDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CatalogLoadingMoreDataItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLoadingMoreDataItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so a null root would otherwise be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any view other than a LinearLayout.
    return new CatalogLoadingMoreDataItemBinding((LinearLayout) rootView);
  }
}
