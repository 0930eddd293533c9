/*
 * Static setters that assign the event logger, user preferences and disposable container straight
 * into fields of a SuggestActivityDialogFragment. Each only stores its argument, null included, so
 * they can run in any order and none depends on another.
 */
package com.cyvafen.activitydetail.activitydetailplayer.suggest;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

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
}
