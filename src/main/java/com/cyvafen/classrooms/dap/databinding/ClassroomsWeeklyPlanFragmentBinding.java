/*
 * Binds the weekly plan screen: back arrow, weekly list, swipe-to-refresh container, and two
 * nested bindings for the error state and the shimmer loading placeholder. inflate builds the view
 * tree from the classrooms_weekly_plan_fragment layout and hands it to bind. bind looks up each
 * child by id in order, delegates the two included layouts to their own bind methods, and throws
 * naming the first absent id.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsWeeklyPlanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final RecyclerView classroomsWeeklyList;

  @NonNull
  public final ClassroomsWeeklyPlanErrorStateBinding errorState;

  @NonNull
  public final ClassroomsWeeklyPlanContentListPlaceholderBinding shimmerLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ClassroomsWeeklyPlanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull RecyclerView classroomsWeeklyList,
      @NonNull ClassroomsWeeklyPlanErrorStateBinding errorState,
      @NonNull ClassroomsWeeklyPlanContentListPlaceholderBinding shimmerLoading,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.classroomsWeeklyList = classroomsWeeklyList;
    this.errorState = errorState;
    this.shimmerLoading = shimmerLoading;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attach set to false, and the root is added to parent by
   * hand only when asked. The view that gets bound is therefore the layout's own root rather than
   * parent, while passing parent still lets its layout parameters be applied.
   */
  @NonNull
  public static ClassroomsWeeklyPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classrooms_weekly_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: arrowBack, classroomsWeeklyList, errorState, shimmerLoading,
   * swipeRefresh, toolbarContainer. For example, if swipeRefresh and toolbarContainer are both
   * absent, the message names swipeRefresh.
   */
  @NonNull
  public static ClassroomsWeeklyPlanFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = rootView.findViewById(id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.classroomsWeeklyList;
      RecyclerView classroomsWeeklyList = rootView.findViewById(id);
      if (classroomsWeeklyList == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = rootView.findViewById(id);
      if (errorState == null) {
        break missingId;
      }
      // The included error view is bound right away. A missing reloadWeeklyPlan button inside it
      // throws from the nested bind, naming that id, before any of the later lookups run.
      ClassroomsWeeklyPlanErrorStateBinding binding_errorState = ClassroomsWeeklyPlanErrorStateBinding.bind(errorState);

      id = R.id.shimmerLoading;
      View shimmerLoading = rootView.findViewById(id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // The placeholder's bind only casts, so this view must be a ShimmerFrameLayout.
      ClassroomsWeeklyPlanContentListPlaceholderBinding binding_shimmerLoading = ClassroomsWeeklyPlanContentListPlaceholderBinding.bind(shimmerLoading);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // toolbarContainer has to be a LinearLayout present under the root, or bind throws.
      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ClassroomsWeeklyPlanFragmentBinding((ConstraintLayout) rootView, arrowBack,
          classroomsWeeklyList, binding_errorState, binding_shimmerLoading, swipeRefresh,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
