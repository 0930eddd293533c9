/*
 * Two static setters that store a restart-event object and a disposable container directly into
 * fields of an ErrorViewsActivity; their order does not matter.
 */
package com.cyvafen.utilitiesandroid.ui;

import com.cyvafen.utilitiesandroid.eventbus.RestartAppEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ErrorViewsActivity_MembersInjector {
  public static void injectRestartAppEvent(ErrorViewsActivity instance,
      RestartAppEvent restartAppEvent) {
    instance.restartAppEvent = restartAppEvent;
  }

  public static void injectDisposable(ErrorViewsActivity instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
