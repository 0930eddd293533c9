/*
 * Static helpers that each store one dependency in a field of a FeedbackFragment, with no null
 * check and no shared state. Each of the six methods writes its own field, so call order does not
 * matter, and repeating a call overwrites the field.
 */
package com.cyvafen.initialassessment.home.feedback;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FeedbackFragment_MembersInjector {
  public static void injectInitialAssessmentsNavigation(FeedbackFragment instance,
      InitialAssessmentEventBus initialAssessmentsNavigation) {
    // The InitialAssessmentEventBus lands in a field named initialAssessmentsNavigation, so code
    // in the fragment reaches the bus by that name.
    instance.initialAssessmentsNavigation = initialAssessmentsNavigation;
  }

  public static void injectDisposable(FeedbackFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(FeedbackFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(FeedbackFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPurchaseValidationHelper(FeedbackFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectBabyPrefs(FeedbackFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
