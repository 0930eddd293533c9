/*
 * Gives typed access to the loader, the grid list and the swipe-refresh root of the
 * fragment_progress_home layout. inflate builds the tree and passes its root to bind. bind finds
 * the two child views by ID, throwing with the missing ID's name if either is absent, and reuses
 * the root itself as srlRefreshProgressHome.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.common.base.GridRecyclerView;
import com.cyvafen.progress.R;

public final class FragmentProgressHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pgProgressHomeLoader;

  @NonNull
  public final GridRecyclerView rvProgressHome;

  @NonNull
  public final SwipeRefreshLayout srlRefreshProgressHome;

  private FragmentProgressHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar pgProgressHomeLoader, @NonNull GridRecyclerView rvProgressHome,
      @NonNull SwipeRefreshLayout srlRefreshProgressHome) {
    this.rootView = rootView;
    this.pgProgressHomeLoader = pgProgressHomeLoader;
    this.rvProgressHome = rvProgressHome;
    this.srlRefreshProgressHome = srlRefreshProgressHome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets suitable layout params. Attaching happens below when
    // requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_progress_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.pgProgressHomeLoader;
      ProgressBar pgProgressHomeLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgProgressHomeLoader == null) {
        break missingId;
      }

      id = R.id.rvProgressHome;
      GridRecyclerView rvProgressHome = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressHome == null) {
        break missingId;
      }

      // Not a child lookup: this is the root cast to SwipeRefreshLayout, so srlRefreshProgressHome
      // and getRoot() return the same object. A root of any other type throws ClassCastException.
      SwipeRefreshLayout srlRefreshProgressHome = (SwipeRefreshLayout) rootView;

      return new FragmentProgressHomeBinding((SwipeRefreshLayout) rootView, pgProgressHomeLoader,
          rvProgressHome, srlRefreshProgressHome);
    }
    // If pgProgressHomeLoader is missing, only it is reported, even when rvProgressHome is missing
    // too, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
