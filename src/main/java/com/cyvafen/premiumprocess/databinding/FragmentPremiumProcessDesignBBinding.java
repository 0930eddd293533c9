/*
 * Wraps the fragment_premium_process_design_b layout and exposes a ProgressBar and the rvContainer
 * RecyclerView beneath a ConstraintLayout root. inflate produces the tree and hands it to bind,
 * which resolves the two children in order and throws naming the first one that is absent.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class FragmentPremiumProcessDesignBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContainer;

  private FragmentPremiumProcessDesignBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumProcessDesignBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent, so bind gets the right
    // view; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_premium_process_design_b, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumProcessDesignBBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // progress is checked before rvContainer, so when both are missing only progress appears in
      // the exception message.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a non-ConstraintLayout root causes a
      // ClassCastException here.
      return new FragmentPremiumProcessDesignBBinding((ConstraintLayout) rootView, progress,
          rvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
