/*
 * Binds an already inflated footer to typed fields: a ConstraintLayout root with three
 * MaterialButtons for privacy policy, restore purchase and terms. bind looks them up in that fixed
 * order and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.paywall.R;

public final class ItemRestorePuchasePrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed MaterialButton, so the layout view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton txtPrivacyPolicy;

  @NonNull
  public final MaterialButton txtRestorePurchase;

  @NonNull
  public final MaterialButton txtTermsConditions;

  private ItemRestorePuchasePrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton txtPrivacyPolicy, @NonNull MaterialButton txtRestorePurchase,
      @NonNull MaterialButton txtTermsConditions) {
    this.rootView = rootView;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtTermsConditions = txtTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestorePuchasePrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // With txtRestorePurchase and txtTermsConditions both absent, the block stops at
    // txtRestorePurchase and never looks up the terms button.
    missingId: {
      id = R.id.txtPrivacyPolicy;
      MaterialButton txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRestorePurchase;
      MaterialButton txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txtTermsConditions;
      MaterialButton txtTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsConditions == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemRestorePuchasePrivacyPolicyBinding((ConstraintLayout) rootView,
          txtPrivacyPolicy, txtRestorePurchase, txtTermsConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
