/*
 * Supplies an EventsDAO by getting an EventsDatabase from the wrapped provider and passing it to
 * the LocalEventsModule singleton. Nothing is cached: each get() resolves the database again and
 * calls the module again.
 */
package com.cyvafen.classrooms.calendar.cache.di;

import com.cyvafen.classrooms.calendar.cache.database.EventsDAO;
import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalEventsModule_ProvideEventsDAO$classrooms_prodStoreReleaseFactory implements Provider<EventsDAO> {
  private final Provider<EventsDatabase> eventsDatabaseProvider;

  public LocalEventsModule_ProvideEventsDAO$classrooms_prodStoreReleaseFactory(
      Provider<EventsDatabase> eventsDatabaseProvider) {
    this.eventsDatabaseProvider = eventsDatabaseProvider;
  }

  @Override
  public EventsDAO get() {
    // The database is resolved at each call, not in the constructor, so creating the factory does
    // no database work.
    return provideEventsDAO$classrooms_prodStoreRelease(eventsDatabaseProvider.get());
  }

  public static LocalEventsModule_ProvideEventsDAO$classrooms_prodStoreReleaseFactory create(
      Provider<EventsDatabase> eventsDatabaseProvider) {
    return new LocalEventsModule_ProvideEventsDAO$classrooms_prodStoreReleaseFactory(eventsDatabaseProvider);
  }

  public static EventsDAO provideEventsDAO$classrooms_prodStoreRelease(
      EventsDatabase eventsDatabase) {
    // A null from the module becomes an exception here, so callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(LocalEventsModule.INSTANCE.provideEventsDAO$classrooms_prodStoreRelease(eventsDatabase));
  }
}
