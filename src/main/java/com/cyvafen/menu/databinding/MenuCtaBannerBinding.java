/*
 * Binds a call-to-action banner card with a logo and a premium label. bind finds the logo, then
 * takes the root as the banner card, then finds the label, failing with the first missing id.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class MenuCtaBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final CardView menuCtaBanner;

  @NonNull
  public final TextView premium;

  private MenuCtaBannerBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull CardView menuCtaBanner, @NonNull TextView premium) {
    this.rootView = rootView;
    this.logo = logo;
    this.menuCtaBanner = menuCtaBanner;
    this.premium = premium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCtaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Lies between the two lookups, so a missing logo is reported before a wrong root type would
      // raise ClassCastException.
      CardView menuCtaBanner = (CardView) rootView;

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      return new MenuCtaBannerBinding((CardView) rootView, logo, menuCtaBanner, premium);
    }
    // Names the id left in id by the last lookup before the break, either R.id.logo or
    // R.id.premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
