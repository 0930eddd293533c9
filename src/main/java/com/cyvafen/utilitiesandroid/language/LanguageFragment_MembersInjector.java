/*
 * Seven static setters, each assigning one dependency directly into a field of the given
 * LanguageFragment. They share no state and each overwrites its field, so they can run in any
 * order and a second call replaces the earlier value.
 */
package com.cyvafen.utilitiesandroid.language;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.eventbus.RestartAppEvent;
import com.cyvafen.utilitiesandroid.language.state.UpdateLocale;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LanguageFragment_MembersInjector {
  /**
   * The field is written from this class in the same package, so LanguageFragment must keep these
   * fields non-private for the assignments to compile.
   */
  public static void injectDisposables(LanguageFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOnce(LanguageFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectRestartAppEvent(LanguageFragment instance,
      RestartAppEvent restartAppEvent) {
    instance.restartAppEvent = restartAppEvent;
  }

  public static void injectUpdateLocale(LanguageFragment instance, UpdateLocale updateLocale) {
    instance.updateLocale = updateLocale;
  }

  public static void injectEventLogger(LanguageFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPermanentPrefs(LanguageFragment instance,
      IPermanentPrefs permanentPrefs) {
    instance.permanentPrefs = permanentPrefs;
  }

  /**
   * The argument is stored as given with no null check, so passing null leaves the fragment's
   * field null.
   */
  public static void injectClevertapRemoteConfigHelper(LanguageFragment instance,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
    instance.clevertapRemoteConfigHelper = clevertapRemoteConfigHelper;
  }
}
