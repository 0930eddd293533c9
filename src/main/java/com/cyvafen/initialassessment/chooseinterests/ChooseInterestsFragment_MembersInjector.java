/*
 * Static setters that copy already-built dependencies straight into a ChooseInterestsFragment's
 * fields, one method per field. They assign fields directly, so each target field must stay
 * non-private and visible to this package. None of the methods checks for null or calls another,
 * so they can run in any order, and a later call replaces the earlier value.
 */
package com.cyvafen.initialassessment.chooseinterests;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChooseInterestsFragment_MembersInjector {
  public static void injectDisposable(ChooseInterestsFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectInitialAssessmentEventBus(ChooseInterestsFragment instance,
      InitialAssessmentEventBus initialAssessmentEventBus) {
    instance.initialAssessmentEventBus = initialAssessmentEventBus;
  }

  public static void injectEventLogger(ChooseInterestsFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(ChooseInterestsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(ChooseInterestsFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectPurchaseValidationHelper(ChooseInterestsFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  /**
   * ViewModelProvider.Factory creates view models on request, so storing the factory leaves
   * view-model creation to the fragment.
   */
  public static void injectViewModelFactory(ChooseInterestsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefsV2(ChooseInterestsFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
