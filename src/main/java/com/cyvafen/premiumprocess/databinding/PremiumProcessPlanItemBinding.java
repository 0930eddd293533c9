/*
 * Holds typed, final references to the views of one plan item: a ConstraintLayout root with a
 * card, price and billing texts, a discount container and several guidelines. The static bind
 * method is the only caller of the private constructor. It looks up each child by resource id
 * under the given root, and passes them on only when every one has been found. If any lookup
 * returns null, bind stops there and throws a NullPointerException that names the missing id.
 * getRoot hands back the root that bind was given.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.premiumprocess.R;

/**
 * Instances are immutable: every reference is final and set once by the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class PremiumProcessPlanItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the concrete type; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline cardLeftGuideline;

  @NonNull
  public final Guideline cardRightGuideline;

  @NonNull
  public final Guideline leftDiscountGuideline;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView percentIcon;

  @NonNull
  public final TextView ppPlanBasePrice;

  @NonNull
  public final TextView ppPlanBillingFrequency;

  @NonNull
  public final MaterialCardView ppPlanCard;

  @NonNull
  public final TextView ppPlanPrice;

  @NonNull
  public final TextView ppPlanPricePerTime;

  @NonNull
  public final TextView ppPlanSubType;

  @NonNull
  public final TextView ppPlanTittle;

  @NonNull
  public final ConstraintLayout ppPriceDiscountContainer;

  @NonNull
  public final ImageView ppPriceDiscountFlag;

  @NonNull
  public final TextView ppPriceDiscountText;

  @NonNull
  public final Guideline topParentGuideline;

  private PremiumProcessPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline cardLeftGuideline, @NonNull Guideline cardRightGuideline,
      @NonNull Guideline leftDiscountGuideline, @NonNull TextView offText,
      @NonNull TextView percentIcon, @NonNull TextView ppPlanBasePrice,
      @NonNull TextView ppPlanBillingFrequency, @NonNull MaterialCardView ppPlanCard,
      @NonNull TextView ppPlanPrice, @NonNull TextView ppPlanPricePerTime,
      @NonNull TextView ppPlanSubType, @NonNull TextView ppPlanTittle,
      @NonNull ConstraintLayout ppPriceDiscountContainer, @NonNull ImageView ppPriceDiscountFlag,
      @NonNull TextView ppPriceDiscountText, @NonNull Guideline topParentGuideline) {
    this.rootView = rootView;
    this.cardLeftGuideline = cardLeftGuideline;
    this.cardRightGuideline = cardRightGuideline;
    this.leftDiscountGuideline = leftDiscountGuideline;
    this.offText = offText;
    this.percentIcon = percentIcon;
    this.ppPlanBasePrice = ppPlanBasePrice;
    this.ppPlanBillingFrequency = ppPlanBillingFrequency;
    this.ppPlanCard = ppPlanCard;
    this.ppPlanPrice = ppPlanPrice;
    this.ppPlanPricePerTime = ppPlanPricePerTime;
    this.ppPlanSubType = ppPlanSubType;
    this.ppPlanTittle = ppPlanTittle;
    this.ppPriceDiscountContainer = ppPriceDiscountContainer;
    this.ppPriceDiscountFlag = ppPriceDiscountFlag;
    this.ppPriceDiscountText = ppPriceDiscountText;
    this.topParentGuideline = topParentGuideline;
  }

  /**
   * Narrows the return type declared by ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view under which all sixteen ids can be found. The view itself must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException, and that cast
   * runs only after every lookup has passed.
   */
  @NonNull
  public static PremiumProcessPlanItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves the labeled block and skips the return, so the code after the block is
    // reached only when a lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if card_left_guideline
      // is found but card_right_guideline is not, id still holds R.id.card_right_guideline at the
      // break and that is the name reported.
      id = R.id.card_left_guideline;
      Guideline cardLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftGuideline == null) {
        break missingId;
      }

      id = R.id.card_right_guideline;
      Guideline cardRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardRightGuideline == null) {
        break missingId;
      }

      id = R.id.left_discount_guideline;
      Guideline leftDiscountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftDiscountGuideline == null) {
        break missingId;
      }

      id = R.id.off_text;
      TextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.percent_icon;
      TextView percentIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentIcon == null) {
        break missingId;
      }

      id = R.id.pp_plan_base_price;
      TextView ppPlanBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanBasePrice == null) {
        break missingId;
      }

      id = R.id.pp_plan_billing_frequency;
      TextView ppPlanBillingFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanBillingFrequency == null) {
        break missingId;
      }

      id = R.id.pp_plan_card;
      MaterialCardView ppPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanCard == null) {
        break missingId;
      }

      id = R.id.pp_plan_price;
      TextView ppPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanPrice == null) {
        break missingId;
      }

      id = R.id.pp_plan_price_per_time;
      TextView ppPlanPricePerTime = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanPricePerTime == null) {
        break missingId;
      }

      id = R.id.pp_plan_sub_type;
      TextView ppPlanSubType = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanSubType == null) {
        break missingId;
      }

      id = R.id.pp_plan_tittle;
      TextView ppPlanTittle = ViewBindings.findChildViewById(rootView, id);
      if (ppPlanTittle == null) {
        break missingId;
      }

      id = R.id.pp_price_discount_container;
      ConstraintLayout ppPriceDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppPriceDiscountContainer == null) {
        break missingId;
      }

      id = R.id.pp_price_discount_flag;
      ImageView ppPriceDiscountFlag = ViewBindings.findChildViewById(rootView, id);
      if (ppPriceDiscountFlag == null) {
        break missingId;
      }

      id = R.id.pp_price_discount_text;
      TextView ppPriceDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (ppPriceDiscountText == null) {
        break missingId;
      }

      id = R.id.top_parent_guideline;
      Guideline topParentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topParentGuideline == null) {
        break missingId;
      }

      return new PremiumProcessPlanItemBinding((ConstraintLayout) rootView, cardLeftGuideline,
          cardRightGuideline, leftDiscountGuideline, offText, percentIcon, ppPlanBasePrice,
          ppPlanBillingFrequency, ppPlanCard, ppPlanPrice, ppPlanPricePerTime, ppPlanSubType,
          ppPlanTittle, ppPriceDiscountContainer, ppPriceDiscountFlag, ppPriceDiscountText,
          topParentGuideline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, not as a resources or state exception,
    // so callers that catch a narrower type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
