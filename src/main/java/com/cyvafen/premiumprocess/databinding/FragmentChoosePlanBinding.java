/*
 * Wraps the fragment_choose_plan layout so callers get its root ConstraintLayout and the rvPlans
 * RecyclerView as typed fields instead of repeated lookups. inflate builds the view tree and
 * passes it to bind, and bind finds the child by id and either returns a binding or throws with
 * the name of the missing id.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class FragmentChoosePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlans;

  private FragmentChoosePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlans) {
    this.rootView = rootView;
    this.rvPlans = rvPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the new root layout params from parent,
    // but returns the layout root rather than parent, and bind needs the layout root; attaching is
    // done by hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_choose_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePlanBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break out of this labeled block skips the return and goes straight to building the error
    // from the id that failed.
    missingId: {
      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentChoosePlanBinding((ConstraintLayout) rootView, rvPlans);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
