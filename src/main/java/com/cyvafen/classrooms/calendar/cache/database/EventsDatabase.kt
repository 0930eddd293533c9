/*
 * Builds the Room database that holds calendar_events, with participant lists converted by
 * EventsConverter, and hands out one shared instance per process.
 */
package com.cyvafen.classrooms.calendar.cache.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
   entities = [LocalEvent::class],
   version = 1,
   exportSchema = false
)
@TypeConverters(EventsConverter::class)
abstract class EventsDatabase : RoomDatabase() {
   companion object {
      private const val DATABASE_NAME = "calendar_local_events"

      @Volatile
      private var instance: EventsDatabase? = null

      /**
       * Once the instance is built, the volatile read skips the lock; the second check inside
       * synchronized stops two racing threads from both building a database.
       */
      fun getInstance(context: Context): EventsDatabase =
         instance ?: synchronized(this) { instance ?: buildDatabase(context).also { instance = it } }

      private fun buildDatabase(context: Context) =
         Room.databaseBuilder(
            context,
            EventsDatabase::class.java,
            DATABASE_NAME
         ).build()
   }

   abstract fun eventsDao(): EventsDAO
}
