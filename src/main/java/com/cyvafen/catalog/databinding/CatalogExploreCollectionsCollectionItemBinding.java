/*
 * Binds a collection list item whose root is a MaterialCardView, exposing a badge image, the card
 * itself and a title. bind finds the badge, takes the root as the card, then finds the title. It
 * returns the binding when both lookups succeed and otherwise throws a NullPointerException naming
 * the missing id.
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

public final class CatalogExploreCollectionsCollectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView collectionBadge;

  /**
   * This field refers to the same card as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final MaterialCardView collectionRoot;

  @NonNull
  public final TextView collectionTitle;

  private CatalogExploreCollectionsCollectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView collectionBadge, @NonNull MaterialCardView collectionRoot,
      @NonNull TextView collectionTitle) {
    this.rootView = rootView;
    this.collectionBadge = collectionBadge;
    this.collectionRoot = collectionRoot;
    this.collectionTitle = collectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreCollectionsCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionBadge;
      ImageView collectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (collectionBadge == null) {
        break missingId;
      }

      // The root view itself serves as the collection root.
      MaterialCardView collectionRoot = (MaterialCardView) rootView;

      // This lookup comes after the root cast. A root that is not a MaterialCardView therefore
      // fails with ClassCastException before the title is checked, though only once the badge has
      // been found.
      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      return new CatalogExploreCollectionsCollectionItemBinding((MaterialCardView) rootView,
          collectionBadge, collectionRoot, collectionTitle);
    }
    // Whichever lookup broke out determines the name here: collectionBadge if the badge is absent,
    // otherwise collectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
