/*
 * Gives Dagger one static setter per injected HomeAuthFragment field: a scheduler provider, a
 * CompositeDisposable, three event buses for sign-up buttons, sign-up email and login, a
 * navigator, user preferences and an event logger. Each method assigns its argument to the named
 * field without checks, so a null argument leaves the field null. Because every method writes a
 * different field, they can run in any order.
 */
package com.cyvafen.auth.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.home.login.LoginEventBus;
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus;
import com.cyvafen.auth.home.signup.email.SignUpEmailEventBus;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.InjectedFieldSignature;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class HomeAuthFragment_MembersInjector {
  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.schedulerProvider")
  @SuppressWarnings("KotlinInternal")
  public static void injectSchedulerProvider(HomeAuthFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Overwrites any CompositeDisposable the field already held, without disposing it.
   */
  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.disposable")
  @SuppressWarnings("KotlinInternal")
  public static void injectDisposable(HomeAuthFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  /**
   * The parameter is named signUpClickEventBus but typed SignUpButtonsEventBus; the annotation
   * string names the target field, and it matches the field this method writes.
   */
  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.signUpClickEventBus")
  @SuppressWarnings("KotlinInternal")
  public static void injectSignUpClickEventBus(HomeAuthFragment instance,
      SignUpButtonsEventBus signUpClickEventBus) {
    instance.signUpClickEventBus = signUpClickEventBus;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.signUpEmailEventBus")
  @SuppressWarnings("KotlinInternal")
  public static void injectSignUpEmailEventBus(HomeAuthFragment instance,
      SignUpEmailEventBus signUpEmailEventBus) {
    instance.signUpEmailEventBus = signUpEmailEventBus;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.loginEventBus")
  @SuppressWarnings("KotlinInternal")
  public static void injectLoginEventBus(HomeAuthFragment instance, LoginEventBus loginEventBus) {
    instance.loginEventBus = loginEventBus;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.navigator")
  @SuppressWarnings("KotlinInternal")
  public static void injectNavigator(HomeAuthFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Accepts any IUserPrefsV2 implementation; the field takes the interface type, so the concrete
   * class is chosen by whatever supplies it.
   */
  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.userPrefs")
  @SuppressWarnings("KotlinInternal")
  public static void injectUserPrefs(HomeAuthFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  @InjectedFieldSignature("com.cyvafen.auth.home.HomeAuthFragment.eventLogger")
  @SuppressWarnings("KotlinInternal")
  public static void injectEventLogger(HomeAuthFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
