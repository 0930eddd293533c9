/*
 * Supplies an EventsDatabase by pulling an Android Context from the wrapped provider and passing
 * it to the LocalEventsModule singleton. The constructor and create() only store the context
 * provider. The context is fetched and the module is called on every get().
 */
package com.cyvafen.classrooms.calendar.cache.di;

import android.content.Context;

import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalEventsModule_ProvideEventsDatabase$classrooms_prodStoreReleaseFactory implements Provider<EventsDatabase> {
  private final Provider<Context> contextProvider;

  public LocalEventsModule_ProvideEventsDatabase$classrooms_prodStoreReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventsDatabase get() {
    return provideEventsDatabase$classrooms_prodStoreRelease(contextProvider.get());
  }

  public static LocalEventsModule_ProvideEventsDatabase$classrooms_prodStoreReleaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalEventsModule_ProvideEventsDatabase$classrooms_prodStoreReleaseFactory(contextProvider);
  }

  public static EventsDatabase provideEventsDatabase$classrooms_prodStoreRelease(Context context) {
    // A null database from the module is rejected with an exception rather than passed on.
    return Preconditions.checkNotNullFromProvides(LocalEventsModule.INSTANCE.provideEventsDatabase$classrooms_prodStoreRelease(context));
  }
}
