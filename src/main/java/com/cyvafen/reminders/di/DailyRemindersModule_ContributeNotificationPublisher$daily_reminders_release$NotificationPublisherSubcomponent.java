/*
 * Dagger Android subcomponent that injects a NotificationPublisher; its Factory takes the
 * publisher instance and returns an injector for that instance.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.notifications.NotificationPublisher;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeNotificationPublisher$daily_reminders_release$NotificationPublisherSubcomponent extends AndroidInjector<NotificationPublisher> {
    interface Factory extends AndroidInjector.Factory<NotificationPublisher> {
    }
}
