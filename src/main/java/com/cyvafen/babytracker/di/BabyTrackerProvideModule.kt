/*
 * Supplies the baby tracker database and its data access object; the object comes from the
 * database, so the database is obtained first.
 */
package com.cyvafen.babytracker.di

import android.content.Context
import com.cyvafen.babytracker.data.database.BabyTrackerDatabase
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao

object BabyTrackerProvideModule {

        /**
         * JvmName fixes the JVM-level name of this internal function.
         */
        @JvmName("provideBabyTrackerDatabase\$baby_tracker_release")
        internal fun provideBabyTrackerDatabase(context: Context): BabyTrackerDatabase {
            // The database comes from BabyTrackerDatabase.getInstance rather than being built
            // here.
            return BabyTrackerDatabase.getInstance(context)
        }
        @JvmName("provideEventsDAO\$baby_tracker_release")
        internal fun provideEventsDAO(babyTrackerDatabase: BabyTrackerDatabase): BabyTrackerDao {
            // Each call asks the given database for its DAO.
            return babyTrackerDatabase.babyTrackerDao()
        }

}
