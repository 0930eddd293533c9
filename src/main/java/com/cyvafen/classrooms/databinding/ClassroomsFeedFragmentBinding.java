/*
 * Binds the feed screen layout, a LinearLayout holding a RecyclerView and a SwipeRefreshLayout.
 * inflate builds that layout from R.layout.classrooms_feed_fragment, optionally adds it to a
 * parent, and passes the root to bind. bind checks both IDs and throws naming any that is missing.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ClassroomsFeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feedRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root, which bind needs,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.classrooms_feed_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before swipeRefresh; if both are absent, only feedRecyclerView is named.
      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassroomsFeedFragmentBinding((LinearLayout) rootView, feedRecyclerView,
          swipeRefresh);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
