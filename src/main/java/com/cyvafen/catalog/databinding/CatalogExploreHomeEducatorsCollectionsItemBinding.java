/*
 * Binds an educator collection tile rooted at a MaterialCardView to its avatar, background image
 * and title. bind searches below the root for the avatar, then the background, then the title. It
 * throws NullPointerException naming the first one not found, and otherwise builds the binding so
 * every field is non-null.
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

public final class CatalogExploreHomeEducatorsCollectionsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final TextView title;

  private CatalogExploreHomeEducatorsCollectionsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView avatar, @NonNull ImageView background,
      @NonNull MaterialCardView cardBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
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
  public static CatalogExploreHomeEducatorsCollectionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Same object as the root, cast rather than searched for, so a root of another type fails
      // with ClassCastException.
      MaterialCardView cardBackground = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CatalogExploreHomeEducatorsCollectionsItemBinding((MaterialCardView) rootView,
          avatar, background, cardBackground, title);
    }
    // If both avatar and title are absent, the message names avatar, because the block is left at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
