/*
 * Hilt module in the singleton component: it provides the event database from the application
 * context and takes the DAO from it, so one database and one DAO are shared across the app.
 */
package com.cyvafen.calendar.cache.di

import android.content.Context
import com.cyvafen.calendar.cache.database.EventsDAO
import com.cyvafen.calendar.cache.database.EventsDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalEventsModule {

    @Provides
    @Singleton
    internal fun provideEventsDatabase(@ApplicationContext context: Context): EventsDatabase =
        EventsDatabase.getInstance(context)

    @Provides
    @Singleton
    internal fun provideEventsDAO(eventsDatabase: EventsDatabase): EventsDAO =
        eventsDatabase.eventsDao()
}
