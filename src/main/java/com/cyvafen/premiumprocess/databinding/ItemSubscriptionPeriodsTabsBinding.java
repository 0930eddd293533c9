/*
 * Binds an already inflated view whose root is a ConstraintLayout holding the rvTabs RecyclerView
 * and a tabBackground ImageView. bind resolves them in that order and either returns a binding or
 * throws with the name of the first one missing.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class ItemSubscriptionPeriodsTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final ImageView tabBackground;

  private ItemSubscriptionPeriodsTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTabs, @NonNull ImageView tabBackground) {
    this.rootView = rootView;
    this.rvTabs = rvTabs;
    this.tabBackground = tabBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPeriodsTabsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // rvTabs is looked up before tabBackground, so when both are absent the exception names
      // rvTabs.
      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      // Reached only after rvTabs was found. A null result here sends control to the error path
      // with id set to tabBackground.
      id = R.id.tabBackground;
      ImageView tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root that is not a ConstraintLayout fails with
      // a ClassCastException here.
      return new ItemSubscriptionPeriodsTabsBinding((ConstraintLayout) rootView, rvTabs,
          tabBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
