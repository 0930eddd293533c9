/*
 * Static setters that each write one dependency into the LessonFragment field of the same name,
 * one method per field. Each method writes a different field and reads none, so the calls can run
 * in any order. These are plain assignments in the fragment's package, so the target fields cannot
 * be private. Renaming any of them means changing the matching setter here too.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.catalog.v2.masterclasses.feedback.FeedbackEventBus;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LessonFragment_MembersInjector {
  /**
   * No null check is made, so a null argument is stored as is. A second call replaces the earlier
   * value.
   */
  public static void injectUserPrefs(LessonFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectFeedbackEventBus(LessonFragment instance,
      FeedbackEventBus feedbackEventBus) {
    instance.feedbackEventBus = feedbackEventBus;
  }

  /**
   * The fragment keeps the caller's CompositeDisposable reference itself, so both sides work on
   * one shared container.
   */
  public static void injectDisposables(LessonFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOnce(LessonFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectOpenPremiumProcessEventBus(LessonFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectPurchaseParamsHolder(LessonFragment instance,
      PurchaseParamsHolder purchaseParamsHolder) {
    instance.purchaseParamsHolder = purchaseParamsHolder;
  }

  public static void injectEventLogger(LessonFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(LessonFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectDorneTiaNavigation(LessonFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
