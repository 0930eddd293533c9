/*
 * Binds an already inflated view whose root is a ConstraintLayout holding two TextViews,
 * btnSubscriptionOffer and txtBestOffer. bind resolves them in that order and either returns a
 * binding or throws with the name of the first one missing.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class ItemPeriodTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // btnSubscriptionOffer is typed as a TextView, so the view with this id must be a TextView
      // or one of its subclasses.
      id = R.id.btnSubscriptionOffer;
      TextView btnSubscriptionOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionOffer == null) {
        break missingId;
      }

      // This lookup is reached only if btnSubscriptionOffer was found, so the message names at
      // most one missing view.
      id = R.id.txtBestOffer;
      TextView txtBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtBestOffer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-ConstraintLayout root throws a
      // ClassCastException here instead of the missing-view error.
      return new ItemPeriodTabBinding((ConstraintLayout) rootView, btnSubscriptionOffer,
          txtBestOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
