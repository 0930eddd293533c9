/*
 * Static setters that fill a CommentsFragment's fields: presenter, user prefs, experience helper,
 * event logger, a CompositeDisposable and an OpenPPEventBus. Each method assigns one field and
 * checks nothing, so a null argument leaves that field null. The fields must be set before the
 * fragment first touches them.
 */
package com.cyvafen.dap.comment;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CommentsFragment_MembersInjector {
  public static void injectPresenter(CommentsFragment instance, CommentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPrefs(CommentsFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(CommentsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectEventLogger(CommentsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The fragment gets its CompositeDisposable from outside, so whoever provides it decides whether
   * it is shared; disposing a shared one ends every subscription added to it.
   */
  public static void injectDisposables(CommentsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOpenPPEventBus(CommentsFragment instance, OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
