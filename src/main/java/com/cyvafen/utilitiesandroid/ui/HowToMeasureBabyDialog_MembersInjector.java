/*
 * Two independent static setters that write a disposable container and an event logger straight
 * into fields of a HowToMeasureBabyDialog.
 */
package com.cyvafen.utilitiesandroid.ui;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class HowToMeasureBabyDialog_MembersInjector {
  public static void injectDisposable(HowToMeasureBabyDialog instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(HowToMeasureBabyDialog instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
