/*
 * Gives typed access to the nps_fragment layout: a ConstraintLayout root holding one
 * FragmentContainerView. The holder is created either through inflate or by calling bind on an
 * existing root. bind throws NullPointerException naming npsContainer if that view is absent.
 */
package com.cyvafen.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.nps.R;

public final class NpsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView npsContainer;

  private NpsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView npsContainer) {
    this.rootView = rootView;
    this.npsContainer = npsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent, and bind would then search and cast
    // the wrong view; false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.nps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.npsContainer;
      FragmentContainerView npsContainer = ViewBindings.findChildViewById(rootView, id);
      if (npsContainer == null) {
        break missingId;
      }

      return new NpsFragmentBinding((ConstraintLayout) rootView, npsContainer);
    }
    // Reached only through the break, while id still holds R.id.npsContainer; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
