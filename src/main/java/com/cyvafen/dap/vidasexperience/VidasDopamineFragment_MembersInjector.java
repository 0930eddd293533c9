/*
 * Static helpers that write an IEventLogger, a CompositeDisposable and an OpenPPEventBus straight
 * into VidasDopamineFragment's fields, so those fields must be reachable from this package.
 */
package com.cyvafen.dap.vidasexperience;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class VidasDopamineFragment_MembersInjector {
  public static void injectEventLogger(VidasDopamineFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The field is named disposable, in the singular, yet holds a CompositeDisposable.
   */
  public static void injectDisposable(VidasDopamineFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectOpenPPEventBus(VidasDopamineFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
