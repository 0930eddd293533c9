/*
 * Static setters that each assign one supplied dependency directly to the matching field of a
 * CalendarEventDetailFragment, so those fields cannot be private. The methods hold no state and
 * check nothing. A null argument is stored as given, and calling a setter twice overwrites the
 * earlier value. No order among the setters is enforced.
 */
package com.cyvafen.classrooms.calendar.eventdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.events.EventDeleteDialogEventBus;
import com.cyvafen.classrooms.events.OpenCalendarViewEventBus;
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class CalendarEventDetailFragment_MembersInjector {
  public static void injectEventLogger(CalendarEventDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDisposables(CalendarEventDetailFragment instance,
      CompositeDisposable disposables) {
    // The fragment keeps a reference to the given CompositeDisposable, so whoever calls this
    // decides whether that container is shared with other objects.
    instance.disposables = disposables;
  }

  public static void injectOpenCatalogCollectionEventBus(CalendarEventDetailFragment instance,
      OpenCatalogCollectionEventBus openCatalogCollectionEventBus) {
    instance.openCatalogCollectionEventBus = openCatalogCollectionEventBus;
  }

  public static void injectEventDeleteDialogEventBus(CalendarEventDetailFragment instance,
      EventDeleteDialogEventBus eventDeleteDialogEventBus) {
    instance.eventDeleteDialogEventBus = eventDeleteDialogEventBus;
  }

  public static void injectOpenCalendarViewEventBus(CalendarEventDetailFragment instance,
      OpenCalendarViewEventBus openCalendarViewEventBus) {
    instance.openCalendarViewEventBus = openCalendarViewEventBus;
  }

  public static void injectNavigator(CalendarEventDetailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(CalendarEventDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
