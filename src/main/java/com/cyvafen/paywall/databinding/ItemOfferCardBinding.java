/*
 * Binds an already inflated offer card to typed fields: a MaterialCardView root holding eight
 * TextViews for the plan's title, price, period, discount, trial and bullet texts. The card field
 * mcPlanCard is not looked up; it is the root itself, cast once, so it and rootView are always one
 * object. bind then looks up the eight TextViews in a fixed order. It either returns a binding
 * holding all nine views or throws, naming the first missing one.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.paywall.R;

public final class ItemOfferCardBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, so changing the card through either field changes the
   * same view.
   */
  @NonNull
  public final MaterialCardView mcPlanCard;

  @NonNull
  public final TextView txtPlanBullets;

  @NonNull
  public final TextView txtPlanDiscount;

  @NonNull
  public final TextView txtPlanFreeTrial;

  @NonNull
  public final TextView txtPlanFreeTrialDivided;

  @NonNull
  public final TextView txtPlanMostPopular;

  @NonNull
  public final TextView txtPlanPeriod;

  @NonNull
  public final TextView txtPlanPrice;

  @NonNull
  public final TextView txtPlanTitle;

  /**
   * Stores the nine references as given; being private, it is reached only through bind, so every
   * field comes out non-null.
   */
  private ItemOfferCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull MaterialCardView mcPlanCard, @NonNull TextView txtPlanBullets,
      @NonNull TextView txtPlanDiscount, @NonNull TextView txtPlanFreeTrial,
      @NonNull TextView txtPlanFreeTrialDivided, @NonNull TextView txtPlanMostPopular,
      @NonNull TextView txtPlanPeriod, @NonNull TextView txtPlanPrice,
      @NonNull TextView txtPlanTitle) {
    this.rootView = rootView;
    this.mcPlanCard = mcPlanCard;
    this.txtPlanBullets = txtPlanBullets;
    this.txtPlanDiscount = txtPlanDiscount;
    this.txtPlanFreeTrial = txtPlanFreeTrial;
    this.txtPlanFreeTrialDivided = txtPlanFreeTrialDivided;
    this.txtPlanMostPopular = txtPlanMostPopular;
    this.txtPlanPeriod = txtPlanPeriod;
    this.txtPlanPrice = txtPlanPrice;
    this.txtPlanTitle = txtPlanTitle;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a MaterialCardView
      // throws ClassCastException and never reaches the missing-id message.
      com.google.android.material.card.MaterialCardView mcPlanCard = (MaterialCardView) rootView;

      // The eight lookups run in the listed order; if txtPlanDiscount and txtPlanTitle were both
      // absent, only txtPlanDiscount would be reported.
      id = R.id.txtPlanBullets;
      TextView txtPlanBullets = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanBullets == null) {
        break missingId;
      }

      id = R.id.txtPlanDiscount;
      TextView txtPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDiscount == null) {
        break missingId;
      }

      id = R.id.txtPlanFreeTrial;
      TextView txtPlanFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanFreeTrial == null) {
        break missingId;
      }

      id = R.id.txtPlanFreeTrialDivided;
      TextView txtPlanFreeTrialDivided = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanFreeTrialDivided == null) {
        break missingId;
      }

      id = R.id.txtPlanMostPopular;
      TextView txtPlanMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanMostPopular == null) {
        break missingId;
      }

      id = R.id.txtPlanPeriod;
      TextView txtPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanPeriod == null) {
        break missingId;
      }

      id = R.id.txtPlanPrice;
      TextView txtPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanPrice == null) {
        break missingId;
      }

      id = R.id.txtPlanTitle;
      TextView txtPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitle == null) {
        break missingId;
      }

      // Casts rootView again and passes it alongside mcPlanCard, the same object, so the
      // constructor receives the root twice.
      return new ItemOfferCardBinding((MaterialCardView) rootView, mcPlanCard, txtPlanBullets,
          txtPlanDiscount, txtPlanFreeTrial, txtPlanFreeTrialDivided, txtPlanMostPopular,
          txtPlanPeriod, txtPlanPrice, txtPlanTitle);
    }
    // id here is the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
