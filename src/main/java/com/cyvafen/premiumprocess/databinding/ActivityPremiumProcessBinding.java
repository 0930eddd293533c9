/*
 * Wraps the views of the activity_premium_process layout: inflate turns the layout into a view
 * tree, and bind looks up the ppContainer child by id and packages it with the root. The
 * one-argument inflate passes a null parent and no attach, so the tree is created detached. bind
 * throws NullPointerException naming the missing resource when the child is absent, and casts the
 * root to ConstraintLayout, so a root of another type fails with ClassCastException.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.premiumprocess.R;

public final class ActivityPremiumProcessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView ppContainer;

  private ActivityPremiumProcessBinding(ConstraintLayout rootView,
      FragmentContainerView ppContainer) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPremiumProcessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumProcessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters, while the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_premium_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPremiumProcessBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id names it.
    int id;
    missingId: {
      id = R.id.ppContainer;
      FragmentContainerView ppContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppContainer == null) {
        break missingId;
      }

      return new ActivityPremiumProcessBinding((ConstraintLayout) rootView, ppContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
