/*
 * Static helpers that each store one dependency in a field of an IAPreviewFragment. The six
 * methods write separate fields with no checks, so they can be called in any order. A null is
 * stored as given, and a repeated call overwrites the field.
 */
package com.cyvafen.initialassessment.home.iapreview;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class IAPreviewFragment_MembersInjector {
  public static void injectDisposable(IAPreviewFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectInitialAssessmentEventBus(IAPreviewFragment instance,
      InitialAssessmentEventBus initialAssessmentEventBus) {
    // This fragment keeps the bus under the name initialAssessmentEventBus, matching the home
    // fragment rather than the feedback or flash-card ones.
    instance.initialAssessmentEventBus = initialAssessmentEventBus;
  }

  public static void injectBabyPrefs(IAPreviewFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefsV2(IAPreviewFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPurchaseValidationHelper(IAPreviewFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectEventLogger(IAPreviewFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
