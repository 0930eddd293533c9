/*
 * Provides typed access to a feed screen whose root is a LinearLayout holding an image button, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the view tree from its layout, optionally
 * adds it to a parent, and then hands the root to bind. bind resolves each of the three children
 * by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ClassroomsFeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView feedRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.feedRecyclerView = feedRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ClassroomsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root, while the attach decision stays with the caller.
    View root = inflater.inflate(R.layout.classrooms_feed_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a root with a missing child is still added to parent
      // before bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsFeedFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    missingId: {
      // The field is named backButton, but the resource id it is found by is back_button, so
      // renaming must update the layout id, not the field.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Safe only because this layout's root is a LinearLayout; a different root type makes this
      // cast throw ClassCastException.
      return new ClassroomsFeedFragmentBinding((LinearLayout) rootView, backButton, feedRecyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
