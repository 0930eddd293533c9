/*
 * Binds an already created view whose root is a ConstraintLayout holding the rvOfferList
 * RecyclerView, exposing that list as a field. Only bind is offered, so the caller must inflate
 * the view itself.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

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
    // On a missing child view, id holds the id that was not found.
    int id;
    // On a null lookup the break leaves the block, and the code after it reports the resource name
    // of id.
    missingId: {
      id = R.id.rvOfferList;
      RecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found, so another root type
      // throws a ClassCastException here.
      return new ItemAvailableOffersBinding((ConstraintLayout) rootView, rvOfferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
