/*
 * Entry point that sets the injected fields of a NotificationPublisher.
 */
package com.cyvafen.appkinedu.ui.dap.reminder;

public interface NotificationPublisher_GeneratedInjector {
  void injectNotificationPublisher(NotificationPublisher notificationPublisher);
}
