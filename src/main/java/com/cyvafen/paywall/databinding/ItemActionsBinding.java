/*
 * Binds an already inflated actions row to typed public fields: a ConstraintLayout root with a
 * negative button, a LoadingIndicatorButton and two TextViews. bind looks up the four children in
 * a fixed order. It either returns a binding holding all of them or throws, naming the first one
 * missing.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.paywall.R;

public final class ItemActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegativePaywallKE;

  @NonNull
  public final LoadingIndicatorButton primaryBtnPaywallKe;

  @NonNull
  public final TextView tvBillingInformationKE;

  @NonNull
  public final TextView tvPromoCodeActionKE;

  private ItemActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegativePaywallKE, @NonNull LoadingIndicatorButton primaryBtnPaywallKe,
      @NonNull TextView tvBillingInformationKE, @NonNull TextView tvPromoCodeActionKE) {
    this.rootView = rootView;
    this.btnNegativePaywallKE = btnNegativePaywallKE;
    this.primaryBtnPaywallKe = primaryBtnPaywallKe;
    this.tvBillingInformationKE = tvBillingInformationKE;
    this.tvPromoCodeActionKE = tvPromoCodeActionKE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Because the lookups stop at the first null, a layout lacking both primaryBtnPaywallKe and
    // tvPromoCodeActionKE reports only primaryBtnPaywallKe; once that is fixed, the next run
    // reports the other.
    missingId: {
      id = R.id.btnNegativePaywallKE;
      Button btnNegativePaywallKE = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativePaywallKE == null) {
        break missingId;
      }

      id = R.id.primaryBtnPaywallKe;
      // The generic lookup is assigned to LoadingIndicatorButton, so a view with this id of
      // another type throws ClassCastException here rather than taking the missing-id path.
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
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
