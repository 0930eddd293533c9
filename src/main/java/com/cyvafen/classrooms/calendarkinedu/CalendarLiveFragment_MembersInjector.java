/*
 * Static setters that each write one supplied dependency directly into a field of a
 * CalendarLiveFragment, so those fields cannot be private. The setters keep no state and check
 * nothing. Null is stored as given, a repeated call overwrites the earlier value, and no call
 * order is enforced.
 */
package com.cyvafen.classrooms.calendarkinedu;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus;
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class CalendarLiveFragment_MembersInjector {
  public static void injectSchedulerProvider(CalendarLiveFragment instance,
      SchedulerProvider schedulerProvider) {
    // Among the injectors shown, only this fragment receives a SchedulerProvider; the others get
    // no scheduler.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(CalendarLiveFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDisposables(CalendarLiveFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectClassroomsNavProvider(CalendarLiveFragment instance,
      IClassroomsNavigationProvider classroomsNavProvider) {
    // The field is named classroomsNavProvider here, whereas SavedEventsFragment uses
    // classroomsNavigationProvider for the same interface type.
    instance.classroomsNavProvider = classroomsNavProvider;
  }

  public static void injectOpenPPEventBus(CalendarLiveFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectOpenCatalogCollectionsEventBus(CalendarLiveFragment instance,
      OpenCatalogCollectionEventBus openCatalogCollectionsEventBus) {
    instance.openCatalogCollectionsEventBus = openCatalogCollectionsEventBus;
  }

  public static void injectUserExperienceHelper(CalendarLiveFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUserPrefsV2(CalendarLiveFragment instance, IUserPrefsV2 userPrefsV2) {
    // IUserPrefsV2 goes into a field named userPrefsV2, whereas DeleteEventDialogFragment's field
    // for the same type is userPrefs.
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectSaveMySpotEventBus(CalendarLiveFragment instance,
      SaveMySpotEventBus saveMySpotEventBus) {
    instance.saveMySpotEventBus = saveMySpotEventBus;
  }
}
