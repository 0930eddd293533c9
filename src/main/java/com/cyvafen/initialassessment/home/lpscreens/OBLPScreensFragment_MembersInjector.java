/*
 * Static helpers that each assign one dependency to a field of an OBLPScreensFragment. Each of the
 * six writes a different field without null checks, so order is free and a second call replaces
 * the first value. Unlike the feedback, flash-card, preview and home fragments, it takes no
 * CompositeDisposable and receives an OnboardingScreensFactory instead.
 */
package com.cyvafen.initialassessment.home.lpscreens;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.initialassessment.lp.OnboardingScreensFactory;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

public final class OBLPScreensFragment_MembersInjector {
  public static void injectEventLogger(OBLPScreensFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOnboardingScreensFactory(OBLPScreensFragment instance,
      OnboardingScreensFactory onboardingScreensFactory) {
    // The factory type comes from the initialassessment.lp package, outside the home package tree.
    instance.onboardingScreensFactory = onboardingScreensFactory;
  }

  public static void injectUserPrefsV2(OBLPScreensFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectInitialAssessmentsEventBus(OBLPScreensFragment instance,
      InitialAssessmentEventBus initialAssessmentsEventBus) {
    // The field name here carries a plural, initialAssessmentsEventBus, unlike
    // initialAssessmentEventBus in the home and preview fragments.
    instance.initialAssessmentsEventBus = initialAssessmentsEventBus;
  }

  public static void injectPurchaseValidationHelper(OBLPScreensFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectBabyPrefs(OBLPScreensFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
