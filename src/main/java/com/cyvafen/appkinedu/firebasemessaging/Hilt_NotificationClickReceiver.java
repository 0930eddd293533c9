/*
 * Base receiver that injects a NotificationClickReceiver's dependencies the first time it receives
 * a broadcast. onReceive calls inject, which uses double-checked locking on a volatile flag. As a
 * result the component's injector runs at most once per receiver instance, even if broadcasts
 * arrive on several threads.
 */
package com.cyvafen.appkinedu.firebasemessaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationClickReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationClickReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationClickReceiver((NotificationClickReceiver) UnsafeCasts.<NotificationClickReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
