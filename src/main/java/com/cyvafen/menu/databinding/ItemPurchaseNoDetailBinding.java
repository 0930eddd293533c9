/*
 * Gives typed access to the subscriptions button of a purchase card shown without details. bind
 * takes an already inflated CardView and checks four ids in order (button, image, payment
 * container, title), throwing NullPointerException with the first missing id's resource name; only
 * the button is kept as a field.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.menu.R;

public final class ItemPurchaseNoDetailBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnSubscriptions;

  private ItemPurchaseNoDetailBinding(CardView rootView,
      Button btnSubscriptions, ImageView ivBabyCover,
      LinearLayout lnPaymentContainer, TextView tvInformacTitle) {
    this.rootView = rootView;
    this.btnSubscriptions = btnSubscriptions;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A failed cast to CardView or Button surfaces as ClassCastException, not as the missing-view
   * error.
   */
  public static ItemPurchaseNoDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubscriptions;
      Button btnSubscriptions = (Button) rootView.findViewById(id);
      if (btnSubscriptions == null) {
        break missingId;
      }
      id = R.id.ivBabyCover;
      ImageView ivBabyCover = (ImageView) rootView.findViewById(id);
      if (ivBabyCover == null) {
        break missingId;
      }
      id = R.id.lnPaymentContainer;
      LinearLayout lnPaymentContainer = (LinearLayout) rootView.findViewById(id);
      if (lnPaymentContainer == null) {
        break missingId;
      }
      // If only tvInformacTitle is absent, the first three checks pass and id ends at
      // R.id.tvInformacTitle, which the message then names.
      id = R.id.tvInformacTitle;
      TextView tvInformacTitle = (TextView) rootView.findViewById(id);
      if (tvInformacTitle == null) {
        break missingId;
      }
      return new ItemPurchaseNoDetailBinding((CardView) rootView, btnSubscriptions, ivBabyCover,
          lnPaymentContainer, tvInformacTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
