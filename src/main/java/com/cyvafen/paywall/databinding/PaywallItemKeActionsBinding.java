/*
 * Binds a paywall actions layout whose root is a ConstraintLayout holding a negative button, a
 * primary loading-indicator button and two text views. bind looks up each child by id in a fixed
 * order. It either returns a binding holding all four views or throws with the name of the first
 * id it could not find. getRoot returns the root view that was passed to bind.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.paywall.R;

public final class PaywallItemKeActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnNegativePaywallKE;

  public final LoadingIndicatorButton primaryBtnPaywallKe;

  public final TextView tvBillingInformationKE;

  public final TextView tvPromoCodeActionKE;

  private PaywallItemKeActionsBinding(ConstraintLayout rootView,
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

  public static PaywallItemKeActionsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path while id
    // still holds the failing id. For example, if btnNegativePaywallKE is found but
    // primaryBtnPaywallKe is not, the message names the primaryBtnPaywallKe resource.
    missingId: {
      id = R.id.btnNegativePaywallKE;
      Button btnNegativePaywallKE = rootView.findViewById(id);
      if (btnNegativePaywallKE == null) {
        break missingId;
      }

      id = R.id.primaryBtnPaywallKe;
      LoadingIndicatorButton primaryBtnPaywallKe = rootView.findViewById(id);
      if (primaryBtnPaywallKe == null) {
        break missingId;
      }

      id = R.id.tvBillingInformationKE;
      TextView tvBillingInformationKE = rootView.findViewById(id);
      if (tvBillingInformationKE == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeActionKE;
      TextView tvPromoCodeActionKE = rootView.findViewById(id);
      if (tvPromoCodeActionKE == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout itself; any other view type fails here
      // with ClassCastException rather than the missing-view error.
      return new PaywallItemKeActionsBinding((ConstraintLayout) rootView, btnNegativePaywallKE,
          primaryBtnPaywallKe, tvBillingInformationKE, tvPromoCodeActionKE);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
