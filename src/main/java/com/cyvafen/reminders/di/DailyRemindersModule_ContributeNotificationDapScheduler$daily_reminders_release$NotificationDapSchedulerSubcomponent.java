/*
 * Dagger Android subcomponent that injects fields of a NotificationDapScheduler; the nested
 * Factory yields an injector bound to the scheduler instance supplied to it.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.newdapnotifications.NotificationDapScheduler;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeNotificationDapScheduler$daily_reminders_release$NotificationDapSchedulerSubcomponent extends AndroidInjector<NotificationDapScheduler> {
    interface Factory extends AndroidInjector.Factory<NotificationDapScheduler> {
    }
}
