/*
 * Assigns dependencies to a SavedLiveEventsFragment, with one static method for each field. Each
 * method writes straight into a field of the passed fragment, so those fields must stay reachable
 * from this package. No method reads a value set by another, so they can run in any order, and
 * calling one again replaces the earlier value.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IClassroomsNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SavedLiveEventsFragment_MembersInjector {
  /**
   * Stores the reference as given and does not check it, so a null logger is stored as null.
   */
  public static void injectEventLogger(SavedLiveEventsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectClassroomsNavigationProvider(SavedLiveEventsFragment instance,
      IClassroomsNavigationProvider classroomsNavigationProvider) {
    instance.classroomsNavigationProvider = classroomsNavigationProvider;
  }

  /**
   * Stores the same CompositeDisposable object that was passed in, so the fragment and whatever
   * supplied it hold one shared container.
   */
  public static void injectDisposables(SavedLiveEventsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOpenCatalogCollectionsEventBus(SavedLiveEventsFragment instance,
      OpenCatalogCollectionEventBus openCatalogCollectionsEventBus) {
    instance.openCatalogCollectionsEventBus = openCatalogCollectionsEventBus;
  }

  public static void injectOpenPPEventBus(SavedLiveEventsFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * Like the other setters, this does no validation and has no return value; the fragment sees the
   * new preferences object the next time it reads the field.
   */
  public static void injectUserPrefsV2(SavedLiveEventsFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
