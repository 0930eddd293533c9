/*
 * Hilt module in the singleton component that provides the reminders database and its DAO for
 * injection; the DAO provider takes the database as input, so both come from the one getInstance
 * database.
 */
package com.cyvafen.reminders.di

import android.content.Context
import com.cyvafen.reminders.db.ReminderDao
import com.cyvafen.reminders.db.RemindersDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RemindersDatabaseModule {

  @Provides
  @Singleton
  @JvmName("provideRemindersDatabase\$daily_reminders_release")
  internal fun provideRemindersDatabase(context: Context): RemindersDatabase = RemindersDatabase.getInstance(context)

  @Provides
  @Singleton
  @JvmName("provideReminderDao\$daily_reminders_release")
  internal fun provideReminderDao(remindersDatabase: RemindersDatabase): ReminderDao = remindersDatabase.reminderDao()

}
