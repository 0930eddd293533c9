/*
 * Room database over LocalEvent rows, with the participant converter registered, shared as one
 * instance that is built on first request.
 */
package com.cyvafen.calendar.cache.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [LocalEvent::class],
    version = 1
)
@TypeConverters(EventsConverter::class)
abstract class EventsDatabase: RoomDatabase() {
    abstract fun eventsDao(): EventsDAO

    companion object {
        @Volatile
        private var instance: EventsDatabase? = null

        fun getInstance(context: Context): EventsDatabase {
            // The second null check inside the lock stops two racing threads from each building a
            // database, and the volatile field makes the stored instance visible on the lock-free
            // fast path.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): EventsDatabase {
            return Room.databaseBuilder(
                context,
                EventsDatabase::class.java,
                "calendar_local_events"
            ).build()
        }
    }
}
