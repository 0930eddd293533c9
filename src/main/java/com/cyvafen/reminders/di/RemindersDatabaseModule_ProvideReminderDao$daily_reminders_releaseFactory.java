/*
 * Static entry point that asks the given module instance for the reminder DAO built from the
 * supplied database, then passes it through Dagger's null check before returning it.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.db.ReminderDao;
import com.cyvafen.reminders.db.RemindersDatabase;

import dagger.internal.Preconditions;

public final class RemindersDatabaseModule_ProvideReminderDao$daily_reminders_releaseFactory {
  public static ReminderDao provideReminderDao$daily_reminders_release(
      RemindersDatabaseModule instance, RemindersDatabase remindersDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideReminderDao$daily_reminders_release(remindersDatabase));
  }
}
