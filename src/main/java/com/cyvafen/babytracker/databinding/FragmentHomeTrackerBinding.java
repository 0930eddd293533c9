/*
 * Holds the home tracker layout's root MotionLayout and five required children, a close button, a
 * fragment container, two lists and a title, as final fields. inflate builds the tree and passes
 * its root to bind, which looks each child up in field order and either returns a complete binding
 * or throws on the first one it cannot find.
 */
package com.cyvafen.babytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class FragmentHomeTrackerBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final ImageButton btnClose;

  public final FragmentContainerView homeTrackContainer;

  public final RecyclerView rvAllTracks;

  public final RecyclerView rvCarouselHome;

  public final TextView tvHomeTrackTitle;

  private FragmentHomeTrackerBinding(MotionLayout rootView,
      ImageButton btnClose, FragmentContainerView homeTrackContainer,
      RecyclerView rvAllTracks, RecyclerView rvCarouselHome,
      TextView tvHomeTrackTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.homeTrackContainer = homeTrackContainer;
    this.rvAllTracks = rvAllTracks;
    this.rvCarouselHome = rvCarouselHome;
    this.tvHomeTrackTitle = tvHomeTrackTitle;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeTrackerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // casts; the parent still supplies layout params, and attaching is done manually just below.
    View root = inflater.inflate(R.layout.fragment_home_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view; with btnClose present but homeTrackContainer absent, id
   * ends as R.id.homeTrackContainer and no later lookup runs.
   */
  public static FragmentHomeTrackerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.homeTrackContainer;
      FragmentContainerView homeTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTrackContainer == null) {
        break missingId;
      }

      id = R.id.rvAllTracks;
      RecyclerView rvAllTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTracks == null) {
        break missingId;
      }

      id = R.id.rvCarouselHome;
      RecyclerView rvCarouselHome = ViewBindings.findChildViewById(rootView, id);
      if (rvCarouselHome == null) {
        break missingId;
      }

      id = R.id.tvHomeTrackTitle;
      TextView tvHomeTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTrackTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentHomeTrackerBinding((MotionLayout) rootView, btnClose, homeTrackContainer,
          rvAllTracks, rvCarouselHome, tvHomeTrackTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
