/*
 * Wraps the paywall_fragment_home layout, giving direct fields for its fragment container and
 * loading indicator beneath a ConstraintLayout root. inflate creates the tree and defers to bind,
 * which fails fast when either child ID cannot be found.
 */
package com.cyvafen.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.paywall.R;

public final class PaywallFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ProgressBar pbLoading;

  private PaywallFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while still using parent for layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.paywall_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before pbLoading; a missing container stops the search there, so id
    // names it even if pbLoading is also absent.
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

      return new PaywallFragmentHomeBinding((ConstraintLayout) rootView, container, pbLoading);
    }
    // Converts the recorded ID to its resource name so the thrown message identifies exactly which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
