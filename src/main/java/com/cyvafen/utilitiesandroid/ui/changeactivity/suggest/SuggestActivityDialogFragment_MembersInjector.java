/*
 * Declares one method that receives a SuggestActivityDialogFragment for injecting it.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity.suggest;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Static setters that each store one supplied dependency, by reference, in a field of a given
 * SuggestActivityDialogFragment, so those fields cannot be private. No argument is checked, so a
 * null is stored as is. The setters share no state, so they may run in any order. A repeated call
 * keeps only the last value passed.
 */
public final class SuggestActivityDialogFragment_MembersInjector {
  public static void injectEventLogger(SuggestActivityDialogFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPrefs(SuggestActivityDialogFragment instance, IUserPrefsV2 prefs) {
    instance.prefs = prefs;
  }

  public static void injectDisposables(SuggestActivityDialogFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserExperienceHelper(SuggestActivityDialogFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
