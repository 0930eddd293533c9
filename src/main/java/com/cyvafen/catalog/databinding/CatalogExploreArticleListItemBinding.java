/*
 * Wraps an article list-item layout rooted at a ConstraintLayout and caches its seven named child
 * views as public final fields. bind checks the children one at a time in a fixed order and builds
 * the binding only when every lookup returned a view. Otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the root that bind received.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogExploreArticleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView decoration;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  /**
   * Only bind calls this, after all seven lookups succeeded, so every field is set once to a found
   * view.
   */
  private CatalogExploreArticleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView area, @NonNull ImageView decoration,
      @NonNull AppCompatImageView favoriteTag, @NonNull ShapeableImageView image,
      @NonNull TextView purpose, @NonNull TextView title,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.area = area;
    this.decoration = decoration;
    this.favoriteTag = favoriteTag;
    this.image = image;
    this.purpose = purpose;
    this.title = title;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreArticleListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any break leaves this block and skips the return, so the code after the block runs only when
    // a lookup failed.
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: with decoration and title both absent, id
      // is left at R.id.decoration because that check breaks first.
      id = R.id.decoration;
      ImageView decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_done_tag;
      AppCompatImageView viewDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneTag == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when the root is some other view
      // type, and that failure is not turned into the missing-view message.
      return new CatalogExploreArticleListItemBinding((ConstraintLayout) rootView, area, decoration,
          favoriteTag, image, purpose, title, viewDoneTag);
    }
    // getResourceName maps the int id back to its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
