/*
 * Binds an already inflated view tree whose root is a ConstraintLayout holding a plain Button, a
 * LoadingIndicatorButton and two TextViews. bind looks the four children up by id in a fixed
 * order, stops at the first one that is absent and throws NullPointerException naming it; only
 * when all four exist does it build the binding. The class offers no inflate method, so callers
 * must inflate the layout themselves and pass its root in.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.premiumprocess.R;

public final class ItemActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnNegativePaywallKE;

  public final LoadingIndicatorButton primaryBtnPaywallKe;

  public final TextView tvBillingInformationKE;

  public final TextView tvPromoCodeActionKE;

  private ItemActionsBinding(ConstraintLayout rootView,
      Button btnNegativePaywallKE, LoadingIndicatorButton primaryBtnPaywallKe,
      TextView tvBillingInformationKE, TextView tvPromoCodeActionKE) {
    this.rootView = rootView;
    this.btnNegativePaywallKE = btnNegativePaywallKE;
    this.primaryBtnPaywallKe = primaryBtnPaywallKe;
    this.tvBillingInformationKE = tvBillingInformationKE;
    this.tvPromoCodeActionKE = tvPromoCodeActionKE;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemActionsBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id names it.
    int id;
    missingId: {
      id = R.id.btnNegativePaywallKE;
      Button btnNegativePaywallKE = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativePaywallKE == null) {
        break missingId;
      }

      id = R.id.primaryBtnPaywallKe;
      // findChildViewById is generic, so the result is taken as LoadingIndicatorButton without an
      // explicit cast; a view of another type under this id fails with ClassCastException here.
      LoadingIndicatorButton primaryBtnPaywallKe = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtnPaywallKe == null) {
        break missingId;
      }

      id = R.id.tvBillingInformationKE;
      TextView tvBillingInformationKE = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingInformationKE == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeActionKE;
      TextView tvPromoCodeActionKE = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeActionKE == null) {
        break missingId;
      }

      return new ItemActionsBinding((ConstraintLayout) rootView, btnNegativePaywallKE,
          primaryBtnPaywallKe, tvBillingInformationKE, tvPromoCodeActionKE);
    }
    // Example: with both buttons present and tvBillingInformationKE missing, id is
    // R.id.tvBillingInformationKE here and tvPromoCodeActionKE is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
