/*
 * Gives typed access to the views of the paywall_fragment_experience layout under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by ID and throws if any is absent, so a returned object always has every field
 * set. Fields are final and keep the views found at bind time.
 */
package com.cyvafen.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.paywall.R;

public final class PaywallFragmentExperienceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingIndicatorButton primaryBtnPaywallKe;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * This binding only locates the RecyclerView and sets neither adapter nor layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPaywallKEBullets;

  @NonNull
  public final TextView tvPromoText;

  @NonNull
  public final MaterialButton txtPrivacyPolicy;

  @NonNull
  public final MaterialButton txtRestorePurchase;

  @NonNull
  public final MaterialButton txtTermsConditions;

  private PaywallFragmentExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorButton primaryBtnPaywallKe,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView rvPaywallKEBullets,
      @NonNull TextView tvPromoText, @NonNull MaterialButton txtPrivacyPolicy,
      @NonNull MaterialButton txtRestorePurchase, @NonNull MaterialButton txtTermsConditions) {
    this.rootView = rootView;
    this.primaryBtnPaywallKe = primaryBtnPaywallKe;
    this.progressBar = progressBar;
    this.rvPaywallKEBullets = rvPaywallKEBullets;
    this.tvPromoText = tvPromoText;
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
  public static PaywallFragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, still supplies layout parameters;
    // attaching happens separately below. If attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.paywall_fragment_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallFragmentExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its ID in id before searching, so a break leaves id
    // naming the first missing view. For example, if progressBar is absent, id equals
    // R.id.progressBar, the remaining five lookups are skipped, and the message reports that
    // resource name.
    missingId: {
      id = R.id.primaryBtnPaywallKe;
      LoadingIndicatorButton primaryBtnPaywallKe = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtnPaywallKe == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPaywallKEBullets;
      RecyclerView rvPaywallKEBullets = ViewBindings.findChildViewById(rootView, id);
      if (rvPaywallKEBullets == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      TextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new PaywallFragmentExperienceBinding((ConstraintLayout) rootView,
          primaryBtnPaywallKe, progressBar, rvPaywallKEBullets, tvPromoText, txtPrivacyPolicy,
          txtRestorePurchase, txtTermsConditions);
    }
    // getResourceName turns the numeric ID back into its resource name for the error text; the
    // failure surfaces as a NullPointerException instead of a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
