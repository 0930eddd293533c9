/*
 * Wraps the fragment_premium_process layout and exposes a close ImageButton, a
 * ContentLoadingProgressBar and the rvPPKEPlans RecyclerView under its ConstraintLayout root.
 * inflate creates the tree and then calls bind on it. bind looks the three children up in a fixed
 * order and keeps the id of each lookup in one variable, so a failure reports exactly which view
 * was not found.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class FragmentPremiumProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ContentLoadingProgressBar progressBarDetailPP;

  @NonNull
  public final RecyclerView rvPPKEPlans;

  private FragmentPremiumProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ContentLoadingProgressBar progressBarDetailPP,
      @NonNull RecyclerView rvPPKEPlans) {
    this.rootView = rootView;
    this.close = close;
    this.progressBarDetailPP = progressBarDetailPP;
    this.rvPPKEPlans = rvPPKEPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root instead of parent, which is the
    // view bind must receive. parent is still used for layout params, and attaching is done
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_premium_process, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumProcessBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in the order close, progressBarDetailPP, rvPPKEPlans, and the first one
      // missing stops the rest; if close and rvPPKEPlans were both absent, the message would name
      // only close.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressBarDetailPP;
      ContentLoadingProgressBar progressBarDetailPP = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetailPP == null) {
        break missingId;
      }

      id = R.id.rvPPKEPlans;
      RecyclerView rvPPKEPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPPKEPlans == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only here, after all children were found, so a root of
      // another type fails with a ClassCastException rather than the missing-view error.
      return new FragmentPremiumProcessBinding((ConstraintLayout) rootView, close,
          progressBarDetailPP, rvPPKEPlans);
    }
    // id still holds the last id assigned before the break, which is the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
