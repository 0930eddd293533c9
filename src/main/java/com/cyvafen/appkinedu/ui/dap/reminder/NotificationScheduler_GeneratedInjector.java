/*
 * Entry point that sets the injected fields of a NotificationScheduler.
 */
package com.cyvafen.appkinedu.ui.dap.reminder;

public interface NotificationScheduler_GeneratedInjector {
  void injectNotificationScheduler(NotificationScheduler notificationScheduler);
}
