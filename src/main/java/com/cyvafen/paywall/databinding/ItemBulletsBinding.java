/*
 * Wraps a bullet item whose root is itself the TextView, so rootView and tvPaywallKEInfo always
 * refer to one object and no child lookup is needed.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBulletsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPaywallKEInfo;

  private ItemBulletsBinding(@NonNull TextView rootView, @NonNull TextView tvPaywallKEInfo) {
    this.rootView = rootView;
    this.tvPaywallKEInfo = tvPaywallKEInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletsBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since casting null would succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvPaywallKEInfo = (TextView) rootView;

    return new ItemBulletsBinding((TextView) rootView, tvPaywallKEInfo);
  }
}
