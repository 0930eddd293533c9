/*
 * Static entry point that asks the given module instance to build the reminders database from a
 * Context; Dagger's Preconditions check throws rather than return a null database.
 */
package com.cyvafen.reminders.di;

import android.content.Context;

import com.cyvafen.reminders.db.RemindersDatabase;

import dagger.internal.Preconditions;

public final class RemindersDatabaseModule_ProvideRemindersDatabase$daily_reminders_releaseFactory {
  public static RemindersDatabase provideRemindersDatabase$daily_reminders_release(
      RemindersDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemindersDatabase$daily_reminders_release(context));
  }
}
