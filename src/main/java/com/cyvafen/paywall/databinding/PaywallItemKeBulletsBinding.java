/*
 * Binds a layout that is a single TextView, so the root and tvPaywallKEInfo are the same view
 * object and bind needs no lookup, only a cast.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PaywallItemKeBulletsBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvPaywallKEInfo;

  private PaywallItemKeBulletsBinding(TextView rootView,
      TextView tvPaywallKEInfo) {
    this.rootView = rootView;
    this.tvPaywallKEInfo = tvPaywallKEInfo;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static PaywallItemKeBulletsBinding bind(View rootView) {
    // A null root fails here with a NullPointerException naming rootView, and a root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvPaywallKEInfo = (TextView) rootView;

    return new PaywallItemKeBulletsBinding((TextView) rootView, tvPaywallKEInfo);
  }
}
