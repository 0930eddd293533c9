/*
 * Binds an already inflated view tree holding a close button, a cover image and a shimmer
 * placeholder under a ConstraintLayout root. There is no inflate method, so callers must inflate
 * the layout themselves. bind checks the two images, then finds the placeholder view and binds it
 * with PaywallShimmeringKeImageBinding, exposing that nested binding as a field.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class PaywallItemKeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPlayLearnCover;

  /**
   * A nested binding rather than a raw view; its own root and ivLoadingView are reached through
   * it.
   */
  @NonNull
  public final PaywallShimmeringKeImageBinding paywallImageLoader;

  private PaywallItemKeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imgPlayLearnCover,
      @NonNull PaywallShimmeringKeImageBinding paywallImageLoader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPlayLearnCover = imgPlayLearnCover;
    this.paywallImageLoader = paywallImageLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallItemKeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPlayLearnCover;
      ImageView imgPlayLearnCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayLearnCover == null) {
        break missingId;
      }

      id = R.id.paywallImageLoader;
      View paywallImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (paywallImageLoader == null) {
        break missingId;
      }
      // The nested bind runs its own lookup; if ivLoadingView is missing inside the placeholder,
      // it throws with that ID, not paywallImageLoader, and this method's error path is never
      // reached.
      PaywallShimmeringKeImageBinding binding_paywallImageLoader = PaywallShimmeringKeImageBinding.bind(paywallImageLoader);

      return new PaywallItemKeImageBinding((ConstraintLayout) rootView, btnClose, imgPlayLearnCover,
          binding_paywallImageLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
