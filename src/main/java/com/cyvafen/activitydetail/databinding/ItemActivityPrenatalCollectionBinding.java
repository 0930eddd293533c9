/*
 * Binds a prenatal collection row: a ConstraintLayout root with a label and a ShapeableImageView
 * icon. bind checks the label first, then the icon. It reports the first absent child by resource
 * name in a NullPointerException, and otherwise returns a binding holding both children and the
 * root.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.activitydetail.R;

public final class ItemActivityPrenatalCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionLabel;

  @NonNull
  public final ShapeableImageView icon;

  private ItemActivityPrenatalCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionLabel, @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.collectionLabel = collectionLabel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityPrenatalCollectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.collectionLabel;
      TextView collectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionLabel == null) {
        break missingId;
      }

      // ItemActivitySkillBinding uses the same ID name, but each binding searches only under its
      // own root, so the shared name does not collide.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemActivityPrenatalCollectionBinding((ConstraintLayout) rootView, collectionLabel,
          icon);
    }
    // If both children are absent, only collectionLabel is named, because the first break ends the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
