/*
 * Injection hook that Hilt_NotificationDapScheduler casts its component to before injecting.
 */
package com.cyvafen.reminders.newdapnotifications;

public interface NotificationDapScheduler_GeneratedInjector {
  void injectNotificationDapScheduler(NotificationDapScheduler notificationDapScheduler);
}
