/*
 * Base receiver that injects NotificationPublisher dependencies when a broadcast arrives.
 * onReceive calls inject, which gets the injector from the context's component and applies it
 * once.
 */
package com.cyvafen.appkinedu.ui.dap.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationPublisher extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Second check inside the lock: a thread that waited while another thread injected sees
        // the flag set and skips a repeat injection.
        if (!injected) {
          ((NotificationPublisher_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationPublisher((NotificationPublisher) UnsafeCasts.<NotificationPublisher>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
