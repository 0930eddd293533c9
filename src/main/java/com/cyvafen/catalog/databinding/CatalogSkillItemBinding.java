/*
 * Binds a skill card layout whose root is a MaterialCardView holding a center guideline, two
 * images and two text views. bind finds the five children by id in a fixed order and returns them
 * with the root in one holder. On the first absent child it throws a NullPointerException that
 * names it.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogSkillItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Guideline only positions other views, yet bind still requires it, like the visible children.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView imgBaby;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vEllipse;

  private CatalogSkillItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideCenter, @NonNull ImageView imgBaby, @NonNull TextView tvAgeRange,
      @NonNull TextView tvTitle, @NonNull ImageView vEllipse) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.imgBaby = imgBaby;
    this.tvAgeRange = tvAgeRange;
    this.tvTitle = tvTitle;
    this.vEllipse = vEllipse;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSkillItemBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    // Lookups go guideCenter, imgBaby, tvAgeRange, tvTitle, vEllipse; with only vEllipse missing,
    // four succeed and the message names vEllipse.
    missingId: {
      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.imgBaby;
      ImageView imgBaby = ViewBindings.findChildViewById(rootView, id);
      if (imgBaby == null) {
        break missingId;
      }

      id = R.id.tvAgeRange;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEllipse;
      ImageView vEllipse = ViewBindings.findChildViewById(rootView, id);
      if (vEllipse == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView comes last, so any other root type throws
      // ClassCastException after all lookups pass.
      return new CatalogSkillItemBinding((MaterialCardView) rootView, guideCenter, imgBaby,
          tvAgeRange, tvTitle, vEllipse);
    }
    // id keeps the value set before the failed lookup, and getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
