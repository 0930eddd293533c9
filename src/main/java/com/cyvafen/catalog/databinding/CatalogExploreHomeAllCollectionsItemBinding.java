/*
 * Binds a collection tile rooted at a MaterialCardView to its background image, icon, and title.
 * bind looks up the three children by ID below the root in a fixed order and throws
 * NullPointerException naming the first one missing. Otherwise every field refers to a found view.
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

public final class CatalogExploreHomeAllCollectionsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final ImageView cyvafenIcon;

  @NonNull
  public final TextView title;

  private CatalogExploreHomeAllCollectionsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView background, @NonNull MaterialCardView cardBackground,
      @NonNull ImageView cyvafenIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cardBackground = cardBackground;
    this.cyvafenIcon = cyvafenIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreHomeAllCollectionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // cardBackground is the root card itself, cast rather than looked up, so it and getRoot()
      // return the same view.
      MaterialCardView cardBackground = (MaterialCardView) rootView;

      id = R.id.cyvafenIcon;
      ImageView cyvafenIcon = ViewBindings.findChildViewById(rootView, id);
      if (cyvafenIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CatalogExploreHomeAllCollectionsItemBinding((MaterialCardView) rootView,
          background, cardBackground, cyvafenIcon, title);
    }
    // Reached only through a break, so id holds whichever of background, cyvafenIcon or title was
    // not found. For example, it is R.id.title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
