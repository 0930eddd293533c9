/*
 * Hilt_NotificationPublisher casts the Context's component to this type to inject fields.
 */
package com.cyvafen.reminders.notifications;

public interface NotificationPublisher_GeneratedInjector {
  void injectNotificationPublisher(NotificationPublisher notificationPublisher);
}
