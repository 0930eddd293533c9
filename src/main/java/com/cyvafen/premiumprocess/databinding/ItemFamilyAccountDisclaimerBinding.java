/*
 * Binds a view whose root is itself a TextView, so txtTitle and the root are the same object and
 * no child lookup takes place.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyAccountDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  private ItemFamilyAccountDisclaimerBinding(@NonNull TextView rootView,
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
  public static ItemFamilyAccountDisclaimerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView instead of a
    // failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView txtTitle = (TextView) rootView;

    return new ItemFamilyAccountDisclaimerBinding((TextView) rootView, txtTitle);
  }
}
