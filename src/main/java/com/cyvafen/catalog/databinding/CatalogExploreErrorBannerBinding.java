/*
 * Binds an error-banner layout whose root is a LinearLayout to its single LoadingIndicatorButton
 * child with id button. bind either returns the binding or throws a NullPointerException naming
 * the button id when no child carries it.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.catalog.R;

public final class CatalogExploreErrorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingIndicatorButton button;

  private CatalogExploreErrorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingIndicatorButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreErrorBannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // The result is assigned straight to a LoadingIndicatorButton, so a child with this id but
      // of another view type fails with ClassCastException instead of the missing-view error.
      LoadingIndicatorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new CatalogExploreErrorBannerBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
