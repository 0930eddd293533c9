/*
 * Gives the calendar fragment's layout one object with a typed field for each widget, so callers
 * never look views up by id themselves. inflate builds the tree from
 * R.layout.classrooms_calendar_fragment and passes it to bind. bind finds each required child by
 * id and wraps the two included sub-layouts in their own binding objects. It calls the private
 * constructor only after every lookup succeeds. If any id is absent, bind throws a
 * NullPointerException naming that resource, so a layout edit that drops or renames an id fails as
 * soon as the layout is bound.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvafen.classrooms.R;
import com.cyvafen.utilitiesandroid.databinding.LockFreemiumBasicBinding;
import com.kizitonwose.calendarview.CalendarView;

public final class ClassroomsCalendarFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to SwipeRefreshLayout, so the layout's top
   * element must have that type or bind throws ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarCalendar;

  @NonNull
  public final ImageButton collapseCalendar;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final RecyclerView dayEvents;

  @NonNull
  public final FloatingActionButton fabCalendar;

  @NonNull
  public final ProgressBar loading;

  /**
   * Holds a binding for an included sub-layout, not a plain view. It is built by calling that
   * binding's own bind on the included view.
   */
  @NonNull
  public final LockFreemiumBasicBinding lockFreemiumBasic;

  /**
   * Nested header binding. Its bind resolves its own children, including the week-days row, while
   * this binding is being built.
   */
  @NonNull
  public final ClassroomsCalendarMonthHeaderBinding monthHeader;

  @NonNull
  public final CalendarView newCalendar;

  @NonNull
  public final ImageView screenOverCalendar;

  /**
   * Same object as rootView, because bind passes the root for both. This is the layout's top
   * element, not a child found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ClassroomsCalendarFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarCalendar, @NonNull ImageButton collapseCalendar,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull RecyclerView dayEvents,
      @NonNull FloatingActionButton fabCalendar, @NonNull ProgressBar loading,
      @NonNull LockFreemiumBasicBinding lockFreemiumBasic,
      @NonNull ClassroomsCalendarMonthHeaderBinding monthHeader, @NonNull CalendarView newCalendar,
      @NonNull ImageView screenOverCalendar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarCalendar = appBarCalendar;
    this.collapseCalendar = collapseCalendar;
    this.coordinatorContainer = coordinatorContainer;
    this.dayEvents = dayEvents;
    this.fabCalendar = fabCalendar;
    this.loading = loading;
    this.lockFreemiumBasic = lockFreemiumBasic;
    this.monthHeader = monthHeader;
    this.newCalendar = newCalendar;
    this.screenOverCalendar = screenOverCalendar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true the root is added to parent, so
   * the caller must pass a non-null parent in that case.
   */
  @NonNull
  public static ClassroomsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout parameters
    // that suit parent, while the check below decides whether to attach it.
    View root = inflater.inflate(R.layout.classrooms_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order below and stops at the first one that is missing. For example,
   * if R.id.dayEvents is absent, the lookups before it succeed, the break runs with id holding
   * dayEvents, and the message names that resource.
   */
  @NonNull
  public static ClassroomsCalendarFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Any break skips the constructor and jumps to the error lines, so the return at the end of
    // this block is the only normal exit.
    missingId: {
      id = R.id.appBarCalendar;
      AppBarLayout appBarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (appBarCalendar == null) {
        break missingId;
      }

      id = R.id.collapseCalendar;
      ImageButton collapseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (collapseCalendar == null) {
        break missingId;
      }

      id = R.id.coordinatorContainer;
      CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainer == null) {
        break missingId;
      }

      id = R.id.dayEvents;
      RecyclerView dayEvents = ViewBindings.findChildViewById(rootView, id);
      if (dayEvents == null) {
        break missingId;
      }

      id = R.id.fabCalendar;
      FloatingActionButton fabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fabCalendar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lockFreemiumBasic;
      View lockFreemiumBasic = ViewBindings.findChildViewById(rootView, id);
      if (lockFreemiumBasic == null) {
        break missingId;
      }
      // The included view is found as a plain View first and then handed to its binding's bind,
      // which resolves the sub-layout's own children.
      LockFreemiumBasicBinding binding_lockFreemiumBasic = LockFreemiumBasicBinding.bind(lockFreemiumBasic);

      id = R.id.monthHeader;
      View monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }
      ClassroomsCalendarMonthHeaderBinding binding_monthHeader = ClassroomsCalendarMonthHeaderBinding.bind(monthHeader);

      id = R.id.newCalendar;
      CalendarView newCalendar = ViewBindings.findChildViewById(rootView, id);
      if (newCalendar == null) {
        break missingId;
      }

      id = R.id.screen_over_calendar;
      ImageView screenOverCalendar = ViewBindings.findChildViewById(rootView, id);
      if (screenOverCalendar == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ClassroomsCalendarFragmentBinding((SwipeRefreshLayout) rootView, appBarCalendar,
          collapseCalendar, coordinatorContainer, dayEvents, fabCalendar, loading,
          binding_lockFreemiumBasic, binding_monthHeader, newCalendar, screenOverCalendar,
          swipeRefresh);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
