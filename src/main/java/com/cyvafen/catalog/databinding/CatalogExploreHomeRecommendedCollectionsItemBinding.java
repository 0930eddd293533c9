/*
 * Binds a recommended collection tile, a MaterialCardView root holding a background image and a
 * title. bind finds the two children below the root and reports the first missing one by resource
 * name through NullPointerException. Otherwise it hands both children and the root to the private
 * constructor.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogExploreHomeRecommendedCollectionsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final TextView title;

  private CatalogExploreHomeRecommendedCollectionsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView background, @NonNull MaterialCardView cardBackground,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cardBackground = cardBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreHomeRecommendedCollectionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The card field is the root view itself, so getRoot() and cardBackground return the same
      // object.
      MaterialCardView cardBackground = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CatalogExploreHomeRecommendedCollectionsItemBinding((MaterialCardView) rootView,
          background, cardBackground, title);
    }
    // With background present but title absent, id is R.id.title here, and the message ends with
    // that ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
