/*
 * Holds the track feed layout's root ConstraintLayout and five required children, a title, a close
 * icon, a progress bar, a list and a tab strip, as final fields. inflate creates the tree and
 * passes its root to bind, which finds each child inside that root in field order and either
 * builds the binding or throws naming the first view it could not find.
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

import com.google.android.material.tabs.TabLayout;
import com.cyvafen.babytracker.R;

public final class FragmentTrackFeedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView feedTitle;

  public final ImageView ivClose;

  public final ProgressBar progressTrackFeed;

  public final RecyclerView rvFeed;

  public final TabLayout tabFeed;

  private FragmentTrackFeedBinding(ConstraintLayout rootView,
      TextView feedTitle, ImageView ivClose,
      ProgressBar progressTrackFeed, RecyclerView rvFeed,
      TabLayout tabFeed) {
    this.rootView = rootView;
    this.feedTitle = feedTitle;
    this.ivClose = ivClose;
    this.progressTrackFeed = progressTrackFeed;
    this.rvFeed = rvFeed;
    this.tabFeed = tabFeed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrackFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root for bind;
    // attaching happens manually afterward, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_track_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackFeedBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed: if
      // tabFeed alone is absent, the four earlier views are found, then discarded, and the error
      // names R.id.tabFeed.
      id = R.id.feedTitle;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressTrackFeed;
      ProgressBar progressTrackFeed = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackFeed == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tabFeed;
      TabLayout tabFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabFeed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentTrackFeedBinding((ConstraintLayout) rootView, feedTitle, ivClose,
          progressTrackFeed, rvFeed, tabFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
