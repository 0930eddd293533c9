/*
 * Binds the fragment_premium_process_design_c layout: inflate builds the view tree, optionally
 * adds it to the parent, and hands it to bind, which finds the progress bar and then the
 * RecyclerView by id. The lookups run in that order and id always holds the last one tried, so
 * when either is absent the exception names that id's resource. The root is cast to
 * ConstraintLayout only after both children are found.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class FragmentPremiumProcessDesignCBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progress;

  public final RecyclerView rvContainer;

  private FragmentPremiumProcessDesignCBinding(ConstraintLayout rootView,
      ProgressBar progress, RecyclerView rvContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContainer = rvContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPremiumProcessDesignCBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens just below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_premium_process_design_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPremiumProcessDesignCBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id names it.
    int id;
    missingId: {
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

      return new FragmentPremiumProcessDesignCBinding((ConstraintLayout) rootView, progress,
          rvContainer);
    }
    // Example: if progress exists but rvContainer does not, id is R.id.rvContainer when the block
    // is left, so the message names rvContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
