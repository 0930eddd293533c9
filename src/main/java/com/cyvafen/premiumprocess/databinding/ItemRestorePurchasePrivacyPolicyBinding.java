/*
 * Binds an already inflated view whose root is a ConstraintLayout holding three MaterialButtons,
 * txtPrivacyPolicy, txtRestorePurchase and txtTermsConditions. bind fills them in that order,
 * assigning the current id before each lookup so that the first failure can be reported by
 * resource name. A returned binding therefore has all three buttons set, and the caller never has
 * to check them for null.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.premiumprocess.R;

public final class ItemRestorePurchasePrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the name starts with txt, the field is a MaterialButton, and the view with this id
   * must be one.
   */
  @NonNull
  public final MaterialButton txtPrivacyPolicy;

  @NonNull
  public final MaterialButton txtRestorePurchase;

  @NonNull
  public final MaterialButton txtTermsConditions;

  private ItemRestorePurchasePrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRestorePurchasePrivacyPolicyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The first lookup that fails stops the rest. If txtRestorePurchase and txtTermsConditions
      // are both missing, the message names only txtRestorePurchase.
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

      // The root is cast to ConstraintLayout only after the three buttons are found, so a root of
      // another type throws a ClassCastException here.
      return new ItemRestorePurchasePrivacyPolicyBinding((ConstraintLayout) rootView,
          txtPrivacyPolicy, txtRestorePurchase, txtTermsConditions);
    }
    // The break leaves id set to the lookup that failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
