/*
 * Gives Dagger one static setter per injected LoginFragment field: the login event bus, a
 * CompositeDisposable, a navigator, email and password validators and an event logger. Each setter
 * assigns its argument directly and unchecked, and each writes a separate field, so call order
 * does not matter.
 */
package com.cyvafen.auth.home.login;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.validation.PasswordValidator;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilitiesandroid.validation.EmailValidator;

import dagger.internal.InjectedFieldSignature;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LoginFragment_MembersInjector {
  /**
   * LoginEventBus is also injected into HomeAuthFragment; whether the two fragments share one bus
   * instance depends on the objects passed in, not on this setter.
   */
  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.loginEventBus")
  @SuppressWarnings("KotlinInternal")
  public static void injectLoginEventBus(LoginFragment instance, LoginEventBus loginEventBus) {
    instance.loginEventBus = loginEventBus;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.disposables")
  @SuppressWarnings("KotlinInternal")
  public static void injectDisposables(LoginFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.navigator")
  @SuppressWarnings("KotlinInternal")
  public static void injectNavigator(LoginFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.emailValidator")
  @SuppressWarnings("KotlinInternal")
  public static void injectEmailValidator(LoginFragment instance, EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  /**
   * PasswordValidator comes from this module's validation package, while EmailValidator comes from
   * a utilities package; both are stored as given.
   */
  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.passwordValidator")
  @SuppressWarnings("KotlinInternal")
  public static void injectPasswordValidator(LoginFragment instance,
      PasswordValidator passwordValidator) {
    instance.passwordValidator = passwordValidator;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.login.LoginFragment.eventLogger")
  @SuppressWarnings("KotlinInternal")
  public static void injectEventLogger(LoginFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
