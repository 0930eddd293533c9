/*
 * Looks up seven named child views under an item view and keeps them as final public fields, so
 * callers reach them without repeated id searches. bind is the only path into the private
 * constructor. It checks each id in a fixed order, stops at the first one with no matching view,
 * and throws with that id's resource name. Only when every lookup succeeds does it cast the root
 * and build the holder, and getRoot returns that same root view.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogItemFeaturedCollectionBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the incoming view to that type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collectionBadge;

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

  private CatalogItemFeaturedCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose subtree holds every id below. A
   * missing id raises NullPointerException, and a root of another type raises ClassCastException
   * at the cast.
   */
  @NonNull
  public static CatalogItemFeaturedCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The success return sits inside the labeled block, so the code after it runs only through a
    // break, with id still set to the lookup that failed. For example, if collectionBadge is found
    // but collectionRoot is not, id equals R.id.collectionRoot when the block ends.
    missingId: {
      id = R.id.collectionBadge;
      FrameLayout collectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (collectionBadge == null) {
        break missingId;
      }

      id = R.id.collectionRoot;
      MaterialCardView collectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectionRoot == null) {
        break missingId;
      }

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

      return new CatalogItemFeaturedCollectionBinding((ConstraintLayout) rootView, collectionBadge,
          collectionRoot, collectionTitle, featureTag, image, partnerBy, partnerByIcon);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
