/*
 * Wraps a disclaimer item whose root is itself the TextView, so rootView and txtTitle always refer
 * to the same object and no child lookup is made.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyAcountDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  private ItemFamilyAcountDisclaimerBinding(@NonNull TextView rootView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAcountDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView; this binding has no
    // missing-id message.
    TextView txtTitle = (TextView) rootView;

    return new ItemFamilyAcountDisclaimerBinding((TextView) rootView, txtTitle);
  }
}
