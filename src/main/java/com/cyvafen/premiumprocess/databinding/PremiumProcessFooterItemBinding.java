/*
 * Binds an already inflated view whose ConstraintLayout root holds two action TextViews, a
 * Guideline and a further TextView, and exposes all four as fields. bind resolves them in a fixed
 * order and either returns a binding or throws with the name of the first one missing, so a
 * returned binding never has a null field.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class PremiumProcessFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionPromoCode;

  @NonNull
  public final TextView actionRestorePurchase;

  /**
   * The Guideline is exposed like the other views, so code can read or change its position through
   * this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView3;

  private PremiumProcessFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionPromoCode, @NonNull TextView actionRestorePurchase,
      @NonNull Guideline guideline, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.actionPromoCode = actionPromoCode;
    this.actionRestorePurchase = actionRestorePurchase;
    this.guideline = guideline;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProcessFooterItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups go actionPromoCode, actionRestorePurchase, guideline, textView3. If only guideline
      // and textView3 were missing, the third lookup would break and the message would name
      // guideline.
      id = R.id.actionPromoCode;
      TextView actionPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (actionPromoCode == null) {
        break missingId;
      }

      id = R.id.actionRestorePurchase;
      TextView actionRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (actionRestorePurchase == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline must exist under this id just like the text views, or bind throws.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-ConstraintLayout root
      // throws a ClassCastException here.
      return new PremiumProcessFooterItemBinding((ConstraintLayout) rootView, actionPromoCode,
          actionRestorePurchase, guideline, textView3);
    }
    // id still holds the value from the last assignment before the break, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
