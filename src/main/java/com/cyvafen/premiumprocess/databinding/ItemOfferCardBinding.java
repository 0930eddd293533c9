/*
 * Binds an already inflated view whose root is a MaterialCardView holding eight TextViews for a
 * plan card, and exposes each as a field. The root is also exposed as mcPlanCard, so mcPlanCard
 * and getRoot refer to the same card. bind checks the root type first, then looks up the text
 * views one at a time in a fixed order. The first missing one ends the lookups and produces an
 * exception naming its id, so a returned binding always has all ten fields set.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.premiumprocess.R;

public final class ItemOfferCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the single view it receives.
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

  private ItemOfferCardBinding(@NonNull MaterialCardView rootView,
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with a
    // ClassCastException before any missing-view check.
    MaterialCardView mcPlanCard = (MaterialCardView) rootView;

    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The order is Bullets, Discount, FreeTrial, FreeTrialDivided, MostPopular, Period, Price,
      // Title. For example, if only txtPlanPrice and txtPlanTitle are missing, the first six
      // lookups succeed, the seventh breaks, and the message names txtPlanPrice.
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

      // rootView is cast again here only to match the constructor parameter; the earlier cast
      // already confirmed its type.
      return new ItemOfferCardBinding((MaterialCardView) rootView, mcPlanCard, txtPlanBullets,
          txtPlanDiscount, txtPlanFreeTrial, txtPlanFreeTrialDivided, txtPlanMostPopular,
          txtPlanPeriod, txtPlanPrice, txtPlanTitle);
    }
    // getResourceName turns the int held in id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
