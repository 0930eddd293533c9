/*
 * Fills the thirteen dependency fields of a CatalogInterestActivitiesFragment, from its view model
 * factory and disposables to ad, preference, navigation and event bus objects. Each static method
 * takes the fragment and one value and assigns it directly to the matching field, so the methods
 * share no state, can run in any order and return nothing. Nothing checks the value: a null is
 * stored as is and a repeat call overwrites the field.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests.interestactivities;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogInterestActivitiesFragment_MembersInjector {
  public static void injectViewModelFactory(CatalogInterestActivitiesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The CompositeDisposable is kept by reference, so disposing it through the fragment also
   * affects any other holder of the same object.
   */
  public static void injectDisposables(CatalogInterestActivitiesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogInterestActivitiesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The field name openPremiumProcessEventBus differs from its type name OpenPPEventBus; renaming
   * either one means updating this assignment too.
   */
  public static void injectOpenPremiumProcessEventBus(CatalogInterestActivitiesFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectActivityPlayerNavigator(CatalogInterestActivitiesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectUserExperienceHelper(CatalogInterestActivitiesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(CatalogInterestActivitiesFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectUserPrefs(CatalogInterestActivitiesFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(CatalogInterestActivitiesFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectCompletedBus(CatalogInterestActivitiesFragment instance,
      ActivityCompletedBus completedBus) {
    instance.completedBus = completedBus;
  }

  /**
   * The scheduler provider is stored as given; which threads it supplies is decided by the
   * injected object, not here.
   */
  public static void injectSchedulerProvider(CatalogInterestActivitiesFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectInterstitialAdProvider(CatalogInterestActivitiesFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  /**
   * Being last implies no order, since each method here touches only its own field.
   */
  public static void injectAdmobConfig(CatalogInterestActivitiesFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }
}
