/*
 * Binds an already inflated offers section, a ConstraintLayout root holding the RecyclerView
 * rvOfferList, to typed fields. bind either returns the binding or throws a NullPointerException
 * that names the missing view's resource.
 */
package com.cyvafen.paywall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class ItemAvailableOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOfferList;

  private ItemAvailableOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOfferList) {
    this.rootView = rootView;
    this.rvOfferList = rvOfferList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableOffersBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rvOfferList;
      // Returns null when no view under rootView carries this id, which sends control to the throw
      // below.
      RecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAvailableOffersBinding((ConstraintLayout) rootView, rvOfferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
