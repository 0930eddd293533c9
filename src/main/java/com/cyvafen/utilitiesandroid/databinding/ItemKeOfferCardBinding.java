package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.utilitiesandroid.R;

/**
 * The plan chooser's offer card (item_ke_offer_card): the plan's logo, description, explore
 * action and avatar; the whole card is tapped.
 */
public final class ItemKeOfferCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView explore;

  @NonNull
  public final ImageView logo;

  private ItemKeOfferCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatar,
      @NonNull TextView description, @NonNull TextView explore, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.explore = explore;
    this.logo = logo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeOfferCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.explore;
      TextView explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ItemKeOfferCardBinding((MaterialCardView) rootView, avatar, description, explore,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
