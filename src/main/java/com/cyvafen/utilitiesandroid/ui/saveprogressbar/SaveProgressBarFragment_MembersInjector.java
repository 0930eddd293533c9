/*
 * Static helpers that give a SaveProgressBarFragment its status bus, scheduler provider and
 * disposables by writing its fields directly. Each helper sets one field, overwriting any earlier
 * value, and they can run in any order.
 */
package com.cyvafen.utilitiesandroid.ui.saveprogressbar;

import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SaveProgressBarFragment_MembersInjector {
  public static void injectStatusChangedBus(SaveProgressBarFragment instance,
      StatusChangedBus statusChangedBus) {
    instance.statusChangedBus = statusChangedBus;
  }

  public static void injectSchedulerProvider(SaveProgressBarFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDisposables(SaveProgressBarFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
