/*
 * Four static setters, each writing one dependency straight into a field of the given
 * HowToVideoFragment. None checks its argument or depends on another, so they run in any order and
 * a repeat call overwrites the field.
 */
package com.cyvafen.utilitiesandroid.howtovideo;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class HowToVideoFragment_MembersInjector {
  public static void injectDisposable(HowToVideoFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectNavigator(HowToVideoFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(HowToVideoFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(HowToVideoFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
