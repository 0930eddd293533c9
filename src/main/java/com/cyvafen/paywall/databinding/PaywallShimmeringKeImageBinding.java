/*
 * Binds a shimmer placeholder whose root is a ShimmerFrameLayout containing one required child,
 * ivLoadingView.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyvafen.paywall.R;

public final class PaywallShimmeringKeImageBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View ivLoadingView;

  private PaywallShimmeringKeImageBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View ivLoadingView) {
    this.rootView = rootView;
    this.ivLoadingView = ivLoadingView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallShimmeringKeImageBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the check throws directly with the
    // resource name when the child is absent.
    int id = R.id.ivLoadingView;
    View ivLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (ivLoadingView == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting assumes the passed root is a ShimmerFrameLayout; any other view type raises
    // ClassCastException here.
    return new PaywallShimmeringKeImageBinding((ShimmerFrameLayout) rootView, ivLoadingView);
  }
}
