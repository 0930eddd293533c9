/*
 * Hilt module in the application-wide singleton component that supplies the event database and its
 * DAO for injection.
 */
package com.cyvafen.classrooms.calendar.cache.di

import android.content.Context
import com.cyvafen.classrooms.calendar.cache.database.EventsDAO
import com.cyvafen.classrooms.calendar.cache.database.EventsDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalEventsModule {
   /**
    * Delegates to EventsDatabase's own singleton, so injected and directly obtained databases are
    * the same object.
    */
   @Provides
   @Singleton
   @JvmName("provideEventsDatabase\$classrooms_prodStoreRelease")
   internal fun provideEventsDatabase(
      @ApplicationContext context: Context
   ): EventsDatabase = EventsDatabase.getInstance(context)

   /**
    * Takes the provided database as a parameter, so Hilt builds that first.
    */
   @Provides
   @Singleton
   @JvmName("provideEventsDAO\$classrooms_prodStoreRelease")
   internal fun provideEventsDAO(eventsDatabase: EventsDatabase): EventsDAO = eventsDatabase.eventsDao()
}
