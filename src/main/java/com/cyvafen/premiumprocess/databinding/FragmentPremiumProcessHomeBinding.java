/*
 * Binds the fragment_premium_process_home layout, exposing a FragmentContainerView and a loading
 * ProgressBar under a ConstraintLayout root. inflate builds the tree, adds it to the parent only
 * when asked, then calls bind, which looks up container first and pbLoading second. The first
 * child not found stops the search and its resource name goes into a NullPointerException; only
 * when both exist is the binding built.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class FragmentPremiumProcessHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView container;

  public final ProgressBar pbLoading;

  private FragmentPremiumProcessHomeBinding(ConstraintLayout rootView,
      FragmentContainerView container, ProgressBar pbLoading) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPremiumProcessHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the addView below is the single place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.fragment_premium_process_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPremiumProcessHomeBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id names it.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new FragmentPremiumProcessHomeBinding((ConstraintLayout) rootView, container,
          pbLoading);
    }
    // If container is missing, the break comes before id changes, so the message names container
    // and pbLoading is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
