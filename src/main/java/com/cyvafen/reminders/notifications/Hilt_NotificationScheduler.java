/*
 * Base receiver for NotificationScheduler; onReceive calls inject, which pulls the subclass's
 * dependencies from the Context's component the first time only.
 */
package com.cyvafen.reminders.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationScheduler extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Second check: a thread that waited on injectedLock sees the flag set by the first thread
        // and skips injecting again.
        if (!injected) {
          ((NotificationScheduler_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationScheduler((NotificationScheduler) UnsafeCasts.<NotificationScheduler>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
