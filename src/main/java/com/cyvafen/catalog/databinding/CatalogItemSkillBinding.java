/*
 * Holds four views of a skill tile found under a ConstraintLayout root: an inner ConstraintLayout,
 * an image, a title text and an ImageView named vEllipse. bind looks each one up by id, leaves the
 * labeled block at the first absent id, and throws NullPointerException with that id's resource
 * name. When all four are found, it casts the root and builds the holder, whose fields are final.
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

import com.cyvafen.catalog.R;

public final class CatalogItemSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a separate layout from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout imageBgCl;

  @NonNull
  public final AppCompatImageView skillIv;

  @NonNull
  public final TextView skillTitleTv;

  @NonNull
  public final ImageView vEllipse;

  private CatalogItemSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageBgCl, @NonNull AppCompatImageView skillIv,
      @NonNull TextView skillTitleTv, @NonNull ImageView vEllipse) {
    this.rootView = rootView;
    this.imageBgCl = imageBgCl;
    this.skillIv = skillIv;
    this.skillTitleTv = skillTitleTv;
    this.vEllipse = vEllipse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_bg_cl;
      ConstraintLayout imageBgCl = ViewBindings.findChildViewById(rootView, id);
      if (imageBgCl == null) {
        break missingId;
      }

      id = R.id.skill_iv;
      AppCompatImageView skillIv = ViewBindings.findChildViewById(rootView, id);
      if (skillIv == null) {
        break missingId;
      }

      id = R.id.skill_title_tv;
      TextView skillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skillTitleTv == null) {
        break missingId;
      }

      id = R.id.vEllipse;
      ImageView vEllipse = ViewBindings.findChildViewById(rootView, id);
      if (vEllipse == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field holds a real
      // view. The cast can still throw ClassCastException if the root is not a ConstraintLayout.
      return new CatalogItemSkillBinding((ConstraintLayout) rootView, imageBgCl, skillIv,
          skillTitleTv, vEllipse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
