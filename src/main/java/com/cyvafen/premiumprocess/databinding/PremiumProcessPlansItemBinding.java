/*
 * Wraps a layout whose root view is itself the RecyclerView, so bind does no child lookup and
 * stores the same view twice, as the root returned by getRoot and as rvPpPlans; a view of any
 * other type fails the cast with ClassCastException.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PremiumProcessPlansItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPpPlans;

  private PremiumProcessPlansItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPpPlans) {
    this.rootView = rootView;
    this.rvPpPlans = rvPpPlans;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProcessPlansItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvPpPlans = (RecyclerView) rootView;

    return new PremiumProcessPlansItemBinding((RecyclerView) rootView, rvPpPlans);
  }
}
