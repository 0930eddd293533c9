/*
 * Static setters that each copy one dependency (disposables container, log-in click event bus or
 * event logger) straight onto the matching field of a SignUpButtonsFragment. They do no null check
 * and overwrite any earlier value, so the last call for a field wins.
 */
package com.cyvafen.auth.home.signup.buttons;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpButtonsFragment_MembersInjector {
  public static void injectDisposables(SignUpButtonsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectLogInClickEventBus(SignUpButtonsFragment instance,
      SignUpButtonsEventBus logInClickEventBus) {
    instance.logInClickEventBus = logInClickEventBus;
  }

  public static void injectEventLogger(SignUpButtonsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
