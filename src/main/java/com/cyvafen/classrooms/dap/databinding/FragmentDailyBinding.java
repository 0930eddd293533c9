/*
 * Binds a daily screen rooted in a ConstraintLayout that holds a RecyclerView plus two included
 * layouts, an error state and a loading placeholder. Each included layout gets its own binding
 * object. inflate builds the tree and calls bind. bind finds the include roots and the list by id,
 * wrapping each include root with that layout's own bind. A missing id is reported through a
 * NullPointerException.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;
import com.cyvafen.utilitiesandroid.databinding.LayoutErrorStateWithRetryButtonBinding;

public final class FragmentDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included error-state layout; its child views are reached through this nested
   * binding, not through fields on this class.
   */
  @NonNull
  public final LayoutErrorStateWithRetryButtonBinding errorState;

  @NonNull
  public final FragmentDailyLoadingBinding loading;

  @NonNull
  public final RecyclerView planList;

  private FragmentDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorStateWithRetryButtonBinding errorState,
      @NonNull FragmentDailyLoadingBinding loading, @NonNull RecyclerView planList) {
    this.rootView = rootView;
    this.errorState = errorState;
    this.loading = loading;
    this.planList = planList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    missingId: {
      id = R.id.errorState;
      // Only the include's root view is looked up here, as a plain View; its children are resolved
      // by the nested bind below.
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught by the labeled block, so it
      // propagates out of this method unchanged.
      LayoutErrorStateWithRetryButtonBinding binding_errorState = LayoutErrorStateWithRetryButtonBinding.bind(errorState);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading bind checks nothing beyond null and casts its root to ShimmerFrameLayout, so
      // the loading include's root must be one.
      FragmentDailyLoadingBinding binding_loading = FragmentDailyLoadingBinding.bind(loading);

      id = R.id.planList;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw include views; their roots are reachable through
      // each binding's getRoot.
      return new FragmentDailyBinding((ConstraintLayout) rootView, binding_errorState,
          binding_loading, planList);
    }
    // Reached only by a break, so id names whichever of errorState, loading or planList was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
