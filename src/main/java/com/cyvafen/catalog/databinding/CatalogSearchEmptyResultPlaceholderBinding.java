/*
 * Binds the empty-search placeholder, a ConstraintLayout root with one image and two text views.
 * bind looks them up by id in a fixed order (image, subtitle, title) and, once all are found,
 * returns them in one holder. Otherwise it stops at the first absent view and throws a
 * NullPointerException carrying that id's resource name.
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

public final class CatalogSearchEmptyResultPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCatalogEmptyResultPlaceholder;

  @NonNull
  public final TextView tvCatalogEmptyResultSubtitle;

  @NonNull
  public final TextView tvCatalogEmptyResultTitle;

  private CatalogSearchEmptyResultPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCatalogEmptyResultPlaceholder,
      @NonNull TextView tvCatalogEmptyResultSubtitle,
      @NonNull TextView tvCatalogEmptyResultTitle) {
    this.rootView = rootView;
    this.imgCatalogEmptyResultPlaceholder = imgCatalogEmptyResultPlaceholder;
    this.tvCatalogEmptyResultSubtitle = tvCatalogEmptyResultSubtitle;
    this.tvCatalogEmptyResultTitle = tvCatalogEmptyResultTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSearchEmptyResultPlaceholderBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    // Because id is set just before each lookup, a root missing both the image and the subtitle
    // reports only the image, the first to fail.
    missingId: {
      id = R.id.imgCatalogEmptyResultPlaceholder;
      ImageView imgCatalogEmptyResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogEmptyResultPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCatalogEmptyResultSubtitle;
      TextView tvCatalogEmptyResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogEmptyResultSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCatalogEmptyResultTitle;
      TextView tvCatalogEmptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogEmptyResultTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every lookup and then fails
      // with ClassCastException.
      return new CatalogSearchEmptyResultPlaceholderBinding((ConstraintLayout) rootView,
          imgCatalogEmptyResultPlaceholder, tvCatalogEmptyResultSubtitle, tvCatalogEmptyResultTitle);
    }
    // Reached only through a break, while id still holds the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
