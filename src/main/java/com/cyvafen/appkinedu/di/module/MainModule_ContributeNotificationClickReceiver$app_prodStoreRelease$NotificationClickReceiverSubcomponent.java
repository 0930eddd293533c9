/*
 * Declares the Dagger Android injector for NotificationClickReceiver.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.firebasemessaging.NotificationClickReceiver;

import dagger.android.AndroidInjector;

public interface MainModule_ContributeNotificationClickReceiver$app_prodStoreRelease$NotificationClickReceiverSubcomponent extends AndroidInjector<NotificationClickReceiver> {
  /**
   * Its create method receives the receiver instance to be injected and returns the injector bound
   * to it.
   */
  interface Factory extends AndroidInjector.Factory<NotificationClickReceiver> {
  }
}
