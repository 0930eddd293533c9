/*
 * Binds a slideshow list-item layout rooted at a ConstraintLayout to five named children: two
 * texts, a ShapeableImageView and two AppCompatImageView tags. bind fetches them in a fixed order
 * and returns a binding holding all five once every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogExploreSlideshowListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  /**
   * Private; bind is the only caller, so all five fields hold found views once constructed.
   */
  private CatalogExploreSlideshowListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView area, @NonNull AppCompatImageView favoriteTag,
      @NonNull ShapeableImageView image, @NonNull TextView title,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.area = area;
    this.favoriteTag = favoriteTag;
    this.image = image;
    this.title = title;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreSlideshowListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A break from any check skips the return below and falls through to building the error
    // message.
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // The R.id name keeps the layout's underscore form while the local and field use camel case,
      // so a rename must change both the layout id and this reference.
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

      // The root must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException.
      return new CatalogExploreSlideshowListItemBinding((ConstraintLayout) rootView, area,
          favoriteTag, image, title, viewDoneTag);
    }
    // getResourceName gives the full package:type/entry name. If area is absent, the message names
    // area whatever else is missing, since area is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
