/*
 * Holds the add-track layout's root ConstraintLayout and its four required child views as final
 * fields, so a fragment reaches them without repeated lookups. inflate builds the view tree and
 * hands it to bind, which finds every child and either returns a complete binding or throws, so no
 * binding ever exists with a view missing.
 */
package com.cyvafen.babytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class FragmentBaseAddTrackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ProgressBar progressAddTrackBase;

  public final RecyclerView rvAddTrackBase;

  public final TextView trackTitle;

  private FragmentBaseAddTrackBinding(ConstraintLayout rootView, ImageView ivClose,
      ProgressBar progressAddTrackBase, RecyclerView rvAddTrackBase,
      TextView trackTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressAddTrackBase = progressAddTrackBase;
    this.rvAddTrackBase = rvAddTrackBase;
    this.trackTitle = trackTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBaseAddTrackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while still returning the layout's own root, which bind needs; attaching here would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_base_add_track, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBaseAddTrackBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the absent view: if
    // progressAddTrackBase is missing, id holds R.id.progressAddTrackBase and the already found
    // ivClose is discarded.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressAddTrackBase;
      ProgressBar progressAddTrackBase = ViewBindings.findChildViewById(rootView, id);
      if (progressAddTrackBase == null) {
        break missingId;
      }

      id = R.id.rvAddTrackBase;
      RecyclerView rvAddTrackBase = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTrackBase == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      return new FragmentBaseAddTrackBinding((ConstraintLayout) rootView, ivClose,
          progressAddTrackBase, rvAddTrackBase, trackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
