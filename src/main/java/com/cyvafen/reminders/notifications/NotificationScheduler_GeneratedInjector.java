/*
 * Hilt_NotificationScheduler casts its component to this type to inject the receiver.
 */
package com.cyvafen.reminders.notifications;

public interface NotificationScheduler_GeneratedInjector {
  void injectNotificationScheduler(NotificationScheduler notificationScheduler);
}
