/*
 * Binds a MaterialCardView layout that holds chat, feed and materials image buttons, an
 * open-calendar button, an events RecyclerView, an events banner layout and a plain view. bind
 * looks up sixteen child ids in a fixed order, from calendar to view, and builds the binding only
 * when every one of them resolves. The first absent id stops the search and is named in the thrown
 * NullPointerException.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.dap.R;

public final class ItemFirstCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chatButton;

  /**
   * Exposed as a ConstraintLayout; it is found under the classrooms_dap_events_banner_no_group id.
   */
  @NonNull
  public final ConstraintLayout classroomsDapEventsBannerNoGroup;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final ImageView feedButton;

  @NonNull
  public final ImageView materialsButton;

  @NonNull
  public final Button openCalendarButton;

  @NonNull
  public final View view;

  private ItemFirstCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView calendar,
      @NonNull ImageView chatButton, @NonNull ImageView classroomsDapEventsBannerBackground,
      @NonNull TextView classroomsDapEventsBannerNoEventsSubText,
      @NonNull TextView classroomsDapEventsBannerNoEventsText,
      @NonNull ConstraintLayout classroomsDapEventsBannerNoGroup,
      @NonNull TextView classroomsDapEventsBannerTitle, @NonNull ConstraintLayout container,
      @NonNull RecyclerView eventsList, @NonNull ImageView feedButton,
      @NonNull ImageView materialsButton, @NonNull Button openCalendarButton,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull View view) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.classroomsDapEventsBannerNoGroup = classroomsDapEventsBannerNoGroup;
    this.eventsList = eventsList;
    this.feedButton = feedButton;
    this.materialsButton = materialsButton;
    this.openCalendarButton = openCalendarButton;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups go in the order written below. For example, if eventsList and materialsButton are both
   * absent, the first eight lookups succeed and the block breaks at eventsList with id equal to
   * R.id.eventsList, so materialsButton is never checked.
   */
  @NonNull
  public static ItemFirstCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.calendar;
      ImageView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ImageView chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_events_banner_background;
      ImageView classroomsDapEventsBannerBackground = rootView.findViewById(id);
      if (classroomsDapEventsBannerBackground == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_events_banner_no_events_sub_text;
      TextView classroomsDapEventsBannerNoEventsSubText = rootView.findViewById(id);
      if (classroomsDapEventsBannerNoEventsSubText == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_events_banner_no_events_text;
      TextView classroomsDapEventsBannerNoEventsText = rootView.findViewById(id);
      if (classroomsDapEventsBannerNoEventsText == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_events_banner_no_group;
      // findViewById returns a generic type, so each declared type is enforced only by the
      // implicit cast at the assignment. A view of the wrong class under this id fails here with
      // ClassCastException.
      ConstraintLayout classroomsDapEventsBannerNoGroup = rootView.findViewById(id);
      if (classroomsDapEventsBannerNoGroup == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_events_banner_title;
      TextView classroomsDapEventsBannerTitle = rootView.findViewById(id);
      if (classroomsDapEventsBannerTitle == null) {
        break missingId;
      }

      // container is a ConstraintLayout found among the root's descendants, separate from the
      // MaterialCardView root itself.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = rootView.findViewById(id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.feedButton;
      ImageView feedButton = rootView.findViewById(id);
      if (feedButton == null) {
        break missingId;
      }

      id = R.id.materialsButton;
      ImageView materialsButton = rootView.findViewById(id);
      if (materialsButton == null) {
        break missingId;
      }

      id = R.id.openCalendarButton;
      Button openCalendarButton = rootView.findViewById(id);
      if (openCalendarButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view;
      // Because this lookup is declared as plain View, a view of any class with this id satisfies
      // it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a MaterialCardView fails only after all
      // sixteen lookups succeed.
      return new ItemFirstCardBinding((MaterialCardView) rootView, calendar, chatButton,
          classroomsDapEventsBannerBackground, classroomsDapEventsBannerNoEventsSubText,
          classroomsDapEventsBannerNoEventsText, classroomsDapEventsBannerNoGroup,
          classroomsDapEventsBannerTitle, container, eventsList, feedButton, materialsButton,
          openCalendarButton, textView, textView3, textView4, view);
    }
    // Reached only through a break, since the success path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
