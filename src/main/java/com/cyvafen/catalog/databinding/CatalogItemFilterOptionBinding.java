/*
 * Wraps a filter-option row. bind finds a chip group, a Group, an arrow image and a title text
 * under the given root, in that order, and passes them to the private constructor, which stores
 * them as final public fields. The first id with no matching view stops the search and is named in
 * a NullPointerException, so a holder is never built with a null field.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.cyvafen.catalog.R;

public final class CatalogItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgGroup;

  /**
   * A ConstraintLayout Group references other views by id, so holding it gives callers one handle
   * for changing those views together, such as their visibility.
   */
  @NonNull
  public final Group groupRoot;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgGroup, @NonNull Group groupRoot, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cgGroup = cgGroup;
    this.groupRoot = groupRoot;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemFilterOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cg_group;
      ChipGroup cgGroup = ViewBindings.findChildViewById(rootView, id);
      if (cgGroup == null) {
        break missingId;
      }

      id = R.id.groupRoot;
      Group groupRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupRoot == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of any other type fails
      // here with ClassCastException even after every child lookup has succeeded.
      return new CatalogItemFilterOptionBinding((ConstraintLayout) rootView, cgGroup, groupRoot,
          ivArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
