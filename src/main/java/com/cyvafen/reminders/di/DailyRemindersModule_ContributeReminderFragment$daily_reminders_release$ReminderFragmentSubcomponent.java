/*
 * Dagger Android subcomponent that injects a ReminderFragment; the nested Factory builds one
 * injector for each fragment instance it is handed.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.reminderv2.ReminderFragment;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeReminderFragment$daily_reminders_release$ReminderFragmentSubcomponent extends AndroidInjector<ReminderFragment> {
    interface Factory extends AndroidInjector.Factory<ReminderFragment> {
    }
}
