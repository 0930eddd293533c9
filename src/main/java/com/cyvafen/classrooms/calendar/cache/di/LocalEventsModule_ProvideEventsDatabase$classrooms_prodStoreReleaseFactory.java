package com.cyvafen.classrooms.calendar.cache.di;

import android.content.Context;

import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalEventsModule_ProvideEventsDatabase$classrooms_prodStoreReleaseFactory implements Provider<EventsDatabase> {
  public static EventsDatabase provideEventsDatabase$classrooms_prodStoreRelease(Context context) {
    // A null database from the module fails here with NullPointerException instead of being passed
    // on to dependent code.
    return Preconditions.checkNotNullFromProvides(LocalEventsModule.INSTANCE.provideEventsDatabase$classrooms_prodStoreRelease(context));
  }
}
