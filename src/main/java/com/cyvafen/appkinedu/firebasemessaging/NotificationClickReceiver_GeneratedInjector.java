/*
 * Entry point that sets the injected fields of a NotificationClickReceiver.
 */
package com.cyvafen.appkinedu.firebasemessaging;

public interface NotificationClickReceiver_GeneratedInjector {
  void injectNotificationClickReceiver(NotificationClickReceiver notificationClickReceiver);
}
