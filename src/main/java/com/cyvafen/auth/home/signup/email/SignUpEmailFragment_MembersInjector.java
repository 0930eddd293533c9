/*
 * Static setters that each copy one dependency straight onto the matching field of a
 * SignUpEmailFragment: event bus, disposables container, navigator, email and password validators,
 * event logger and remote-config helper. None checks for null or for a value already set, so the
 * last call for a field wins. Each setter touches only its own field, so their relative order does
 * not change the result.
 */
package com.cyvafen.auth.home.signup.email;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.validation.PasswordValidator;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.validation.EmailValidator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpEmailFragment_MembersInjector {
  // The parameter type is SignUpEmailEventBus, while the field keeps the name logInEventBus.
  public static void injectLogInEventBus(SignUpEmailFragment instance,
      SignUpEmailEventBus logInEventBus) {
    instance.logInEventBus = logInEventBus;
  }

  public static void injectDisposables(SignUpEmailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(SignUpEmailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEmailValidator(SignUpEmailFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectPasswordValidator(SignUpEmailFragment instance,
      PasswordValidator passwordValidator) {
    instance.passwordValidator = passwordValidator;
  }

  public static void injectEventLogger(SignUpEmailFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCtRemoteConfigHelper(SignUpEmailFragment instance,
      ClevertapRemoteConfigHelper ctRemoteConfigHelper) {
    instance.ctRemoteConfigHelper = ctRemoteConfigHelper;
  }
}
