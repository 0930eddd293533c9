/*
 * Gives typed access to the saved-events screen: a back button, title, past-events button, event
 * list, error state with reload controls, a guideline, an included empty state and an included
 * shimmer placeholder. inflate builds the tree from
 * R.layout.classrooms_calendar_saved_events_fragment and calls bind. bind resolves the ids in a
 * fixed order and hands the two included views to their own bind methods as it meets them. The
 * constructor runs only when all ten references are found; otherwise a NullPointerException names
 * the first missing id.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarSavedEventsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton calendarSavedEventsBack;

  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  /**
   * Nested binding. Its bind resolves the empty-state image and text while this screen is being
   * bound.
   */
  @NonNull
  public final ClassroomsCalendarSavedEventsEmptyBinding savedEventsEmpty;

  @NonNull
  public final RecyclerView savedEventsEvents;

  @NonNull
  public final MaterialButton savedEventsPastButton;

  @NonNull
  public final TextView savedEventsTitle;

  /**
   * Nested binding whose getRoot is the ShimmerFrameLayout of the included placeholder, unlike the
   * plain View fields.
   */
  @NonNull
  public final ClassroomsCalendarSavedEventsPlaceholderBinding shimmerLoading;

  /**
   * A Guideline is a View, so it is looked up by id like the visible widgets, and its absence also
   * fails binding.
   */
  @NonNull
  public final Guideline topMarginGuideline;

  private ClassroomsCalendarSavedEventsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton calendarSavedEventsBack, @NonNull LinearLayout errorState,
      @NonNull Button reloadMessages, @NonNull TextView reloadTitle,
      @NonNull ClassroomsCalendarSavedEventsEmptyBinding savedEventsEmpty,
      @NonNull RecyclerView savedEventsEvents, @NonNull MaterialButton savedEventsPastButton,
      @NonNull TextView savedEventsTitle,
      @NonNull ClassroomsCalendarSavedEventsPlaceholderBinding shimmerLoading,
      @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.calendarSavedEventsBack = calendarSavedEventsBack;
    this.errorState = errorState;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
    this.savedEventsEmpty = savedEventsEmpty;
    this.savedEventsEvents = savedEventsEvents;
    this.savedEventsPastButton = savedEventsPastButton;
    this.savedEventsTitle = savedEventsTitle;
    this.shimmerLoading = shimmerLoading;
    this.topMarginGuideline = topMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent, so parent must be non-null in that
   * case. When it is false the root is returned unattached.
   */
  @NonNull
  public static ClassroomsCalendarSavedEventsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classrooms_calendar_saved_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in order, and any null jumps to the error lines. For example, if
   * saved_events_past_button is missing, the two included bindings made before it are discarded
   * and the exception names that button's id.
   */
  @NonNull
  public static ClassroomsCalendarSavedEventsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.calendar_saved_events_back;
      ImageButton calendarSavedEventsBack = ViewBindings.findChildViewById(rootView, id);
      if (calendarSavedEventsBack == null) {
        break missingId;
      }

      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.reloadMessages;
      Button reloadMessages = ViewBindings.findChildViewById(rootView, id);
      if (reloadMessages == null) {
        break missingId;
      }

      id = R.id.reloadTitle;
      TextView reloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reloadTitle == null) {
        break missingId;
      }

      id = R.id.saved_events_empty;
      View savedEventsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (savedEventsEmpty == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a missing image or text inside the empty state throws
      // here, before the later lookups run.
      ClassroomsCalendarSavedEventsEmptyBinding binding_savedEventsEmpty = ClassroomsCalendarSavedEventsEmptyBinding.bind(savedEventsEmpty);

      id = R.id.saved_events_events;
      RecyclerView savedEventsEvents = ViewBindings.findChildViewById(rootView, id);
      if (savedEventsEvents == null) {
        break missingId;
      }

      id = R.id.saved_events_past_button;
      MaterialButton savedEventsPastButton = ViewBindings.findChildViewById(rootView, id);
      if (savedEventsPastButton == null) {
        break missingId;
      }

      id = R.id.saved_events_title;
      TextView savedEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedEventsTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // The placeholder's bind casts the view to ShimmerFrameLayout, so a different root type in
      // that include throws ClassCastException.
      ClassroomsCalendarSavedEventsPlaceholderBinding binding_shimmerLoading = ClassroomsCalendarSavedEventsPlaceholderBinding.bind(shimmerLoading);

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      return new ClassroomsCalendarSavedEventsFragmentBinding((ConstraintLayout) rootView,
          calendarSavedEventsBack, errorState, reloadMessages, reloadTitle, binding_savedEventsEmpty,
          savedEventsEvents, savedEventsPastButton, savedEventsTitle, binding_shimmerLoading,
          topMarginGuideline);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
