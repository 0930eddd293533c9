/*
 * Static setters that each store one supplied dependency directly in a field of a
 * SavedEventsFragment, so those fields cannot be private. Nothing is validated or remembered here:
 * null is stored as given, and a second call replaces the first value.
 */
package com.cyvafen.classrooms.calendar.savedevents;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus;
import com.cyvafen.navigation.IClassroomsNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class SavedEventsFragment_MembersInjector {
  public static void injectEventLogger(SavedEventsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectClassroomsNavigationProvider(SavedEventsFragment instance,
      IClassroomsNavigationProvider classroomsNavigationProvider) {
    instance.classroomsNavigationProvider = classroomsNavigationProvider;
  }

  public static void injectDisposables(SavedEventsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  // The field name is plural here, unlike the singular name the event-detail fragments use for the
  // same bus type.
  public static void injectOpenCatalogCollectionsEventBus(SavedEventsFragment instance,
      OpenCatalogCollectionEventBus openCatalogCollectionsEventBus) {
    instance.openCatalogCollectionsEventBus = openCatalogCollectionsEventBus;
  }
}
