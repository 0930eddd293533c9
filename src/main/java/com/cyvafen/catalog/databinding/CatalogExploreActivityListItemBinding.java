/*
 * Holds direct references to the nine named child views of a list-item layout whose root is a
 * ConstraintLayout, so callers can reach them without repeated lookups. The static bind method is
 * the only way to build an instance. It looks up each child by resource id in a fixed order. It
 * then either returns a binding holding all of them or throws a NullPointerException naming the
 * first id it could not find. getRoot hands back the same root view that was passed to bind.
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

public final class CatalogExploreActivityListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the passed view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final TextView area;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final ImageView separatorOval;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView viewDoneTag;

  private CatalogExploreActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageRange, @NonNull TextView area,
      @NonNull AppCompatImageView favoriteTag, @NonNull ImageView icon,
      @NonNull ShapeableImageView image, @NonNull TextView purpose,
      @NonNull ImageView separatorOval, @NonNull TextView title,
      @NonNull AppCompatImageView viewDoneTag) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.area = area;
    this.favoriteTag = favoriteTag;
    this.icon = icon;
    this.image = image;
    this.purpose = purpose;
    this.separatorOval = separatorOval;
    this.title = title;
    this.viewDoneTag = viewDoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogExploreActivityListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with one break,
    // skipping the return, so only a full pass reaches the constructor call.
    missingId: {
      id = R.id.ageRange;
      // findChildViewById searches the root's children and their descendants, so an id carried
      // only by the root itself is not matched; null means no such child exists.
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.favorite_tag;
      AppCompatImageView favoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTag == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.separatorOval;
      ImageView separatorOval = ViewBindings.findChildViewById(rootView, id);
      if (separatorOval == null) {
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

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new CatalogExploreActivityListItemBinding((ConstraintLayout) rootView, ageRange, area,
          favoriteTag, icon, image, purpose, separatorOval, title, viewDoneTag);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so if both ageRange and area are missing the message names ageRange, the first one
    // checked. The local String may share the label's name because Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
