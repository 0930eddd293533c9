/*
 * Binds a calendar event card whose root is a MaterialCardView and exposes eleven views: a share
 * ImageButton, two MaterialButtons, the card itself, two ImageViews, three TextViews and two
 * Guidelines. bind looks up the children in alphabetical order of their resource IDs and stops at
 * the first one absent, throwing a NullPointerException that names it. The card field is not
 * looked up: it is the root cast to MaterialCardView, so getRoot() and eventCalendarCard return
 * the same object.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton calendarEventShare;

  @NonNull
  public final MaterialButton eventButton;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final MaterialCardView eventCalendarCard;

  @NonNull
  public final ImageView eventCalendarColor;

  @NonNull
  public final TextView eventCalendarDate;

  @NonNull
  public final TextView eventCalendarLive;

  @NonNull
  public final TextView eventCalendarName;

  /**
   * event_calendar_reserved is an ImageView here and a MaterialButton in the detail header
   * binding, and each binding casts to its own type.
   */
  @NonNull
  public final ImageView eventCalendarReserved;

  /**
   * ivLocked is typed as MaterialButton, so the view under R.id.ivLocked must be a MaterialButton,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton ivLocked;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ClassroomsCalendarEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton calendarEventShare, @NonNull MaterialButton eventButton,
      @NonNull MaterialCardView eventCalendarCard, @NonNull ImageView eventCalendarColor,
      @NonNull TextView eventCalendarDate, @NonNull TextView eventCalendarLive,
      @NonNull TextView eventCalendarName, @NonNull ImageView eventCalendarReserved,
      @NonNull MaterialButton ivLocked, @NonNull Guideline leftGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.calendarEventShare = calendarEventShare;
    this.eventButton = eventButton;
    this.eventCalendarCard = eventCalendarCard;
    this.eventCalendarColor = eventCalendarColor;
    this.eventCalendarDate = eventCalendarDate;
    this.eventCalendarLive = eventCalendarLive;
    this.eventCalendarName = eventCalendarName;
    this.eventCalendarReserved = eventCalendarReserved;
    this.ivLocked = ivLocked;
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID searched, so after a break the message names the first missing view.
    // For example, with the share button and event_button present but event_calendar_color absent,
    // the exception names event_calendar_color.
    int id;
    missingId: {
      id = R.id.calendar_event_share;
      ImageButton calendarEventShare = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventShare == null) {
        break missingId;
      }

      id = R.id.event_button;
      MaterialButton eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      // The card comes from the root itself, so there is no null check and id is not updated. If
      // rootView is not a MaterialCardView, this cast throws ClassCastException after the first
      // two lookups have succeeded.
      MaterialCardView eventCalendarCard = (MaterialCardView) rootView;

      id = R.id.event_calendar_color;
      ImageView eventCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarColor == null) {
        break missingId;
      }

      id = R.id.event_calendar_date;
      TextView eventCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarDate == null) {
        break missingId;
      }

      id = R.id.event_calendar_live;
      TextView eventCalendarLive = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarLive == null) {
        break missingId;
      }

      id = R.id.event_calendar_name;
      TextView eventCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarName == null) {
        break missingId;
      }

      id = R.id.event_calendar_reserved;
      ImageView eventCalendarReserved = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarReserved == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      MaterialButton ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      // The two guidelines are checked last, so a missing guideline is reported only when every
      // visible child above was found.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as eventCalendarCard, so the private
      // root field and the public card field refer to one view.
      return new ClassroomsCalendarEventItemBinding((MaterialCardView) rootView, calendarEventShare,
          eventButton, eventCalendarCard, eventCalendarColor, eventCalendarDate, eventCalendarLive,
          eventCalendarName, eventCalendarReserved, ivLocked, leftGuideline, topGuideline);
    }
    // The message uses the resource name of the ID held at the break, which tells a maintainer
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
