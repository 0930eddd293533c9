/*
 * Declares the Room database that stores timer notification rows and hands out one shared instance
 * per process, built on first use.
 */
package com.cyvafen.babytracker.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity

@Database(
    entities = [
        TimerNotificationEntity::class
    ],
    version = 4,
    exportSchema = false
)
abstract class BabyTrackerDatabase : RoomDatabase() {
    abstract fun babyTrackerDao(): BabyTrackerDao

    companion object {

        @Volatile
        private var INSTANCE: BabyTrackerDatabase? = null

        fun getInstance(context: Context): BabyTrackerDatabase {
            // The read outside the lock is quick once the database exists, and the second check
            // inside the lock stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * If the version changes and no migration is given, Room drops and recreates the tables,
         * so saved timers are lost.
         */
        private fun buildDatabase(context: Context): BabyTrackerDatabase {
            return Room.databaseBuilder(
                context,
                BabyTrackerDatabase::class.java,
                "baby_tracker_local"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
