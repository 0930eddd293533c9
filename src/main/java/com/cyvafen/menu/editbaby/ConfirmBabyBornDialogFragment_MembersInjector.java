/*
 * Supplies three static setters, each writing one dependency straight into a field of
 * ConfirmBabyBornDialogFragment with no null check. The setters are independent, so any call order
 * works, and a later call replaces the earlier value.
 */
package com.cyvafen.menu.editbaby;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ConfirmBabyBornDialogFragment_MembersInjector {
  public static void injectDisposables(ConfirmBabyBornDialogFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(ConfirmBabyBornDialogFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(ConfirmBabyBornDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
