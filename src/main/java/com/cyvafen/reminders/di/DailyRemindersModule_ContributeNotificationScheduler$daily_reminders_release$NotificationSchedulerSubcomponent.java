/*
 * Dagger Android subcomponent that injects a NotificationScheduler; its nested Factory creates an
 * injector for the specific scheduler instance it receives.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.notifications.NotificationScheduler;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeNotificationScheduler$daily_reminders_release$NotificationSchedulerSubcomponent extends AndroidInjector<NotificationScheduler> {
    interface Factory extends AndroidInjector.Factory<NotificationScheduler> {
    }
}
