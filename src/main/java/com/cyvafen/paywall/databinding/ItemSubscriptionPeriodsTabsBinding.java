/*
 * Binds an already inflated view, whose root is a ConstraintLayout, to typed references for its
 * tab RecyclerView and its background ImageView. The caller passes the root to bind, which looks
 * up both children by resource id and wraps them. getRoot then returns that same root.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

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
    int id;
    // The labelled block sends either failed lookup to one shared error path. id keeps the id
    // being searched when the lookup fails, so the exception names the first absent view: when
    // both views are missing, it reports rvTabs.
    missingId: {
      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tabBackground;
      ImageView tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemSubscriptionPeriodsTabsBinding((ConstraintLayout) rootView, rvTabs,
          tabBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
