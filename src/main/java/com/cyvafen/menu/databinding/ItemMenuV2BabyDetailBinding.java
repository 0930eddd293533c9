/*
 * Holds typed references to the views of a baby-detail menu row whose root is a RelativeLayout.
 * The static bind looks up five children by id beneath a supplied root, in a fixed order, and
 * hands them with the root to the private constructor. Callers get instances only through bind,
 * then read the public fields or getRoot.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class ItemMenuV2BabyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the root it receives, so no lookup is made for
   * it.
   */
  @NonNull
  public final RelativeLayout actionBabyDetail;

  @NonNull
  public final ImageView actionEditBaby;

  @NonNull
  public final ImageView actionReminder;

  @NonNull
  public final ImageView imgIcoBaby;

  @NonNull
  public final TextView tvMenuBabyAge;

  @NonNull
  public final TextView tvMenuBabyName;

  private ItemMenuV2BabyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBabyDetail, @NonNull ImageView actionEditBaby,
      @NonNull ImageView actionReminder, @NonNull ImageView imgIcoBaby,
      @NonNull TextView tvMenuBabyAge, @NonNull TextView tvMenuBabyName) {
    this.rootView = rootView;
    this.actionBabyDetail = actionBabyDetail;
    this.actionEditBaby = actionEditBaby;
    this.actionReminder = actionReminder;
    this.imgIcoBaby = imgIcoBaby;
    this.tvMenuBabyAge = tvMenuBabyAge;
    this.tvMenuBabyName = tvMenuBabyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2BabyDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was absent.
    int id;
    missingId: {
      // Cast without a check: a root that is not a RelativeLayout fails here with
      // ClassCastException before any lookup runs.
      RelativeLayout actionBabyDetail = (RelativeLayout) rootView;

      id = R.id.actionEditBaby;
      ImageView actionEditBaby = ViewBindings.findChildViewById(rootView, id);
      if (actionEditBaby == null) {
        break missingId;
      }

      id = R.id.actionReminder;
      ImageView actionReminder = ViewBindings.findChildViewById(rootView, id);
      if (actionReminder == null) {
        break missingId;
      }

      id = R.id.imgIcoBaby;
      ImageView imgIcoBaby = ViewBindings.findChildViewById(rootView, id);
      if (imgIcoBaby == null) {
        break missingId;
      }

      id = R.id.tvMenuBabyAge;
      TextView tvMenuBabyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBabyAge == null) {
        break missingId;
      }

      id = R.id.tvMenuBabyName;
      TextView tvMenuBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBabyName == null) {
        break missingId;
      }

      return new ItemMenuV2BabyDetailBinding((RelativeLayout) rootView, actionBabyDetail,
          actionEditBaby, actionReminder, imgIcoBaby, tvMenuBabyAge, tvMenuBabyName);
    }
    // Only the first absent child is reported; e.g. if imgIcoBaby is found but tvMenuBabyAge is
    // not, id is R.id.tvMenuBabyAge and the message carries its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
