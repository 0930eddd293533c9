/*
 * Three static setters, each assigning one dependency to a FeedbackDialog field without checks.
 * They are independent of each other, so they can run in any order, and a repeat call overwrites
 * the earlier value.
 */
package com.cyvafen.catalog.explore.feedback;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FeedbackDialog_MembersInjector {
  public static void injectEventLogger(FeedbackDialog instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Unlike BrowseByAgeFragment's singular disposable, this field is named disposables.
   */
  public static void injectDisposables(FeedbackDialog instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(FeedbackDialog instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
