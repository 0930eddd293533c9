/*
 * Static setters that each store one supplied dependency directly in a field of a
 * CalendarLiveEventDetailFragment, so those fields cannot be private. The setters mirror those for
 * CalendarEventDetailFragment, plus two more for an OpenPPEventBus and IUserPrefsV2. No setter
 * validates or caches: null is stored as given, a repeat call overwrites, and no order is
 * required.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.events.EventDeleteDialogEventBus;
import com.cyvafen.classrooms.events.OpenCalendarViewEventBus;
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class CalendarLiveEventDetailFragment_MembersInjector {
  public static void injectEventLogger(CalendarLiveEventDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDisposables(CalendarLiveEventDetailFragment instance,
      CompositeDisposable disposables) {
    // The fragment holds whichever CompositeDisposable is passed. If one instance is shared with
    // another object, disposing it affects both.
    instance.disposables = disposables;
  }

  public static void injectOpenCatalogCollectionEventBus(CalendarLiveEventDetailFragment instance,
      OpenCatalogCollectionEventBus openCatalogCollectionEventBus) {
    instance.openCatalogCollectionEventBus = openCatalogCollectionEventBus;
  }

  public static void injectEventDeleteDialogEventBus(CalendarLiveEventDetailFragment instance,
      EventDeleteDialogEventBus eventDeleteDialogEventBus) {
    instance.eventDeleteDialogEventBus = eventDeleteDialogEventBus;
  }

  public static void injectOpenCalendarViewEventBus(CalendarLiveEventDetailFragment instance,
      OpenCalendarViewEventBus openCalendarViewEventBus) {
    instance.openCalendarViewEventBus = openCalendarViewEventBus;
  }

  public static void injectNavigator(CalendarLiveEventDetailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(CalendarLiveEventDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(CalendarLiveEventDetailFragment instance,
      OpenPPEventBus openPPEventBus) {
    // This is the same bus type that CalendarLiveFragment receives, so both fragments can share
    // one bus if the caller passes the same instance.
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectUserPrefsV2(CalendarLiveEventDetailFragment instance,
      IUserPrefsV2 userPrefsV2) {
    // Stored under userPrefsV2, matching CalendarLiveFragment's field name for the same type.
    instance.userPrefsV2 = userPrefsV2;
  }
}
