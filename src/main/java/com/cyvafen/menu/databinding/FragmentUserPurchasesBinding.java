/*
 * Wraps the user purchases layout, a FrameLayout root holding the purchase list RecyclerView.
 * inflate builds the view tree and delegates to bind, which requires the RecyclerView to be
 * present and otherwise throws NullPointerException naming the missing id.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.menu.R;

public final class FragmentUserPurchasesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvPurchaseList;

  private FragmentUserPurchasesBinding(FrameLayout rootView,
      RecyclerView rvPurchaseList) {
    this.rootView = rootView;
    this.rvPurchaseList = rvPurchaseList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentUserPurchasesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs for its
    // FrameLayout cast; attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_user_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast throws ClassCastException.
   */
  public static FragmentUserPurchasesBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvPurchaseList;
      RecyclerView rvPurchaseList = (RecyclerView) rootView.findViewById(id);
      if (rvPurchaseList == null) {
        break missingId;
      }
      return new FragmentUserPurchasesBinding((FrameLayout) rootView, rvPurchaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
