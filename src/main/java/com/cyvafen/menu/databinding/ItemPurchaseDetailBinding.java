/*
 * Holds typed references to the views of a purchase detail card: restore button text, date,
 * description, price and title. There is no inflate here, so callers pass an already inflated card
 * view to bind, which checks seven ids in order and throws NullPointerException naming the first
 * one missing.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.menu.R;

public final class ItemPurchaseDetailBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView btnRestore;

  public final TextView tvPurchaseDate;

  public final TextView tvPurchaseDescription;

  public final TextView tvPurchasePrice;

  public final TextView tvPurchaseTitle;

  private ItemPurchaseDetailBinding(CardView rootView, TextView btnRestore,
      ImageView ivBabyCover, LinearLayout lnPaymentContainer,
      TextView tvPurchaseDate, TextView tvPurchaseDescription,
      TextView tvPurchasePrice, TextView tvPurchaseTitle) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseDescription = tvPurchaseDescription;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchaseTitle = tvPurchaseTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView, or the cast fails with ClassCastException. Lookups search
   * rootView's whole subtree, so views nested anywhere under it are found.
   */
  public static ItemPurchaseDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that failed; a
      // layout lacking tvPurchasePrice passes the first five checks and leaves id at
      // R.id.tvPurchasePrice.
      id = R.id.btnRestore;
      TextView btnRestore = (TextView) rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }
      // ivBabyCover and lnPaymentContainer must exist for bind to succeed, though the binding
      // exposes no field for them.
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
      id = R.id.tvPurchaseDate;
      TextView tvPurchaseDate = (TextView) rootView.findViewById(id);
      if (tvPurchaseDate == null) {
        break missingId;
      }
      id = R.id.tvPurchaseDescription;
      TextView tvPurchaseDescription = (TextView) rootView.findViewById(id);
      if (tvPurchaseDescription == null) {
        break missingId;
      }
      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = (TextView) rootView.findViewById(id);
      if (tvPurchasePrice == null) {
        break missingId;
      }
      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = (TextView) rootView.findViewById(id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }
      return new ItemPurchaseDetailBinding((CardView) rootView, btnRestore, ivBabyCover,
          lnPaymentContainer, tvPurchaseDate, tvPurchaseDescription, tvPurchasePrice,
          tvPurchaseTitle);
    }
    // Only reached after a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
