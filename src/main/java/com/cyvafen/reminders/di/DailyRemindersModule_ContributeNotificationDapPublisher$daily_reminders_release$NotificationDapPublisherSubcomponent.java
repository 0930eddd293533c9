/*
 * Dagger Android subcomponent for NotificationDapPublisher members injection; the nested Factory
 * builds an injector bound to whichever publisher instance it is given.
 */
package com.cyvafen.reminders.di;

import com.cyvafen.reminders.newdapnotifications.NotificationDapPublisher;

import dagger.android.AndroidInjector;

public interface DailyRemindersModule_ContributeNotificationDapPublisher$daily_reminders_release$NotificationDapPublisherSubcomponent extends AndroidInjector<NotificationDapPublisher> {
    interface Factory extends AndroidInjector.Factory<NotificationDapPublisher> {
    }
}
