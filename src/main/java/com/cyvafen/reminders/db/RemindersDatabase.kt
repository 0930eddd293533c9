/*
 * Room database holding the reminders table, built once per process and reused through
 * getInstance.
 */
package com.cyvafen.reminders.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Reminder::class], version = 1)
@TypeConverters(value = [DaysListConverter::class])
abstract class RemindersDatabase : RoomDatabase() {

  abstract fun reminderDao(): ReminderDao

  companion object {

    @Volatile
    private var instance: RemindersDatabase? = null

    fun getInstance(context: Context): RemindersDatabase {
      // The first unlocked read of the @Volatile field is the fast path; the second check inside
      // synchronized stops two threads from each building a database.
      return instance ?: synchronized(this) {
        instance ?: buildDatabase(context).also { instance = it }
      }
    }

    private fun buildDatabase(context: Context): RemindersDatabase {
      return Room.databaseBuilder(context, RemindersDatabase::class.java, "reminders_database")
        .build()
    }
  }
}
