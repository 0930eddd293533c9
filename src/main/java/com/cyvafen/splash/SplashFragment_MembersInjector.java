/*
 * Writes a CompositeDisposable and a SchedulerProvider directly into SplashFragment fields; the
 * setters are independent and assign without null checks.
 */
package com.cyvafen.splash;

import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SplashFragment_MembersInjector {
  public static void injectDisposables(SplashFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(SplashFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
