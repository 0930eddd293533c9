/*
 * Static helpers that each assign one dependency to a field of a FlashCardsFragment. Each of the
 * six methods writes a separate field and stores the reference without a null check. Any earlier
 * value is replaced, so the methods may run in any order.
 */
package com.cyvafen.initialassessment.home.flashcards;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FlashCardsFragment_MembersInjector {
  public static void injectDisposable(FlashCardsFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectIaNavigation(FlashCardsFragment instance,
      InitialAssessmentEventBus iaNavigation) {
    // Here the event bus is kept in a field called iaNavigation, a name no other fragment in this
    // tree uses for it.
    instance.iaNavigation = iaNavigation;
  }

  public static void injectBabyPrefs(FlashCardsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefsV2(FlashCardsFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPurchaseValidationHelper(FlashCardsFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectEventLogger(FlashCardsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
