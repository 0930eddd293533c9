/*
 * Injection hook that Hilt_NotificationDapPublisher casts its component to.
 */
package com.cyvafen.reminders.newdapnotifications;

public interface NotificationDapPublisher_GeneratedInjector {
  void injectNotificationDapPublisher(NotificationDapPublisher notificationDapPublisher);
}
