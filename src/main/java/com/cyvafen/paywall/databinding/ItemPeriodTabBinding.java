/*
 * Binds an already inflated period tab, a ConstraintLayout root with the TextViews
 * btnSubscriptionOffer and txtBestOffer, to typed fields. bind looks them up in that order and
 * throws for the first one missing, so a returned binding always holds both.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class ItemPeriodTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the view with this id in the layout must be a TextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSubscriptionOffer;

  @NonNull
  public final TextView txtBestOffer;

  private ItemPeriodTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscriptionOffer, @NonNull TextView txtBestOffer) {
    this.rootView = rootView;
    this.btnSubscriptionOffer = btnSubscriptionOffer;
    this.txtBestOffer = txtBestOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodTabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnSubscriptionOffer;
      TextView btnSubscriptionOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionOffer == null) {
        break missingId;
      }

      id = R.id.txtBestOffer;
      TextView txtBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtBestOffer == null) {
        break missingId;
      }

      return new ItemPeriodTabBinding((ConstraintLayout) rootView, btnSubscriptionOffer,
          txtBestOffer);
    }
    // If only txtBestOffer is absent, id equals R.id.txtBestOffer here and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
