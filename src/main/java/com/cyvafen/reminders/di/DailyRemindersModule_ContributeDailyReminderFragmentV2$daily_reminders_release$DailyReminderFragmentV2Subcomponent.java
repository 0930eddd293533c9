/*
 * Dagger Android subcomponent that injects dependencies into a DailyReminderFragmentV2; its nested
 * Factory creates one injector for each fragment instance passed to it.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.DailyReminderFragmentV2;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeDailyReminderFragmentV2$daily_reminders_release$DailyReminderFragmentV2Subcomponent extends AndroidInjector<DailyReminderFragmentV2> {
    interface Factory extends AndroidInjector.Factory<DailyReminderFragmentV2> {
    }
}
