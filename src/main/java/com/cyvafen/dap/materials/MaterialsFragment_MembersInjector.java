/*
 * Static helpers that write a CompositeDisposable and an IEventLogger straight into
 * MaterialsFragment's fields, so those fields must be reachable from this package.
 */
package com.cyvafen.dap.materials;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MaterialsFragment_MembersInjector {
  public static void injectDisposables(MaterialsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(MaterialsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
