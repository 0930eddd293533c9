/*
 * Binds a card layout whose root is a MaterialCardView to typed references for its badge frame,
 * title, feature tag, image, and partner line with icon. The static bind method looks up each
 * child by resource ID below the given root and stops at the first one it does not find, reporting
 * that ID by name. Otherwise it passes every view to the private constructor, so each public field
 * is non-null once an instance exists.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogExploreCollectionsPartnerCollectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout collectionBadge;

  /**
   * Holds the same object as the root card, taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final MaterialCardView collectionRoot;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final TextView featureTag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView partnerBy;

  @NonNull
  public final ImageView partnerByIcon;

  private CatalogExploreCollectionsPartnerCollectionBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout collectionBadge, @NonNull MaterialCardView collectionRoot,
      @NonNull TextView collectionTitle, @NonNull TextView featureTag, @NonNull ImageView image,
      @NonNull TextView partnerBy, @NonNull ImageView partnerByIcon) {
    this.rootView = rootView;
    this.collectionBadge = collectionBadge;
    this.collectionRoot = collectionRoot;
    this.collectionTitle = collectionTitle;
    this.featureTag = featureTag;
    this.image = image;
    this.partnerBy = partnerBy;
    this.partnerByIcon = partnerByIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreCollectionsPartnerCollectionBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. When a lookup returns null, the labeled block is
    // left with this value still set, so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.collectionBadge;
      FrameLayout collectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (collectionBadge == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a MaterialCardView fails here with
      // ClassCastException rather than with the missing-view error.
      MaterialCardView collectionRoot = (MaterialCardView) rootView;

      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.featureTag;
      TextView featureTag = ViewBindings.findChildViewById(rootView, id);
      if (featureTag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.partnerBy;
      TextView partnerBy = ViewBindings.findChildViewById(rootView, id);
      if (partnerBy == null) {
        break missingId;
      }

      id = R.id.partnerByIcon;
      ImageView partnerByIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerByIcon == null) {
        break missingId;
      }

      return new CatalogExploreCollectionsPartnerCollectionBinding((MaterialCardView) rootView,
          collectionBadge, collectionRoot, collectionTitle, featureTag, image, partnerBy,
          partnerByIcon);
    }
    // For example, if featureTag is absent, id still holds R.id.featureTag, and getResourceName
    // turns it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
