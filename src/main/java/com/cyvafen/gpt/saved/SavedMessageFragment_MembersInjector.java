/*
 * Static setters each copy one dependency into a field of a given SavedMessageFragment: an event
 * logger, a navigator, user and baby preferences, and a disposable container. They share no state
 * and need no call order. Each assignment is unchecked, so null stays null and a repeated call
 * overwrites the earlier value.
 */
package com.cyvafen.gpt.saved;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SavedMessageFragment_MembersInjector {
  public static void injectEventLogger(SavedMessageFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(SavedMessageFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPrefsV2(SavedMessageFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * Direct assignment requires this field to be non-private and in this package.
   */
  public static void injectDisposables(SavedMessageFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(SavedMessageFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
