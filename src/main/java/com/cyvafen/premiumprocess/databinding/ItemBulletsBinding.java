/*
 * Binds a layout whose root is itself the only bound view: bind rejects a null root, then casts it
 * to TextView and exposes it both as the root and as tvPaywallKEInfo. No id lookup is done, and a
 * root that is not a TextView fails with ClassCastException.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBulletsBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvPaywallKEInfo;

  private ItemBulletsBinding(TextView rootView, TextView tvPaywallKEInfo) {
    this.rootView = rootView;
    this.tvPaywallKEInfo = tvPaywallKEInfo;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemBulletsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvPaywallKEInfo = (TextView) rootView;

    return new ItemBulletsBinding((TextView) rootView, tvPaywallKEInfo);
  }
}
