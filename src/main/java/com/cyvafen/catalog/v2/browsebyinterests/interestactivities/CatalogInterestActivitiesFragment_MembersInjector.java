/*
 * Fills twelve fields of a CatalogInterestActivitiesFragment, with one static method per field,
 * each doing a single assignment of its argument. The methods keep no state and do not depend on
 * each other, so they can run in any order. A repeated call overwrites the field, and null
 * arguments are stored unchanged. A null instance causes a NullPointerException at the first
 * assignment.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities;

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

/**
 * Final and stateless; each method touches only the fragment instance passed to it.
 */
public final class CatalogInterestActivitiesFragment_MembersInjector {
  public static void injectDisposables(CatalogInterestActivitiesFragment instance,
      CompositeDisposable disposables) {
    // Stores the reference itself, so the caller and the fragment hold the same
    // CompositeDisposable.
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogInterestActivitiesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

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

  public static void injectBabyPrefs(CatalogInterestActivitiesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectCompletedBus(CatalogInterestActivitiesFragment instance,
      ActivityCompletedBus completedBus) {
    instance.completedBus = completedBus;
  }

  public static void injectSchedulerProvider(CatalogInterestActivitiesFragment instance,
      SchedulerProvider schedulerProvider) {
    // Any of these methods can be skipped, and the matching field then keeps whatever value it had
    // before.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectInterstitialAdProvider(CatalogInterestActivitiesFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(CatalogInterestActivitiesFragment instance,
      IAdMobConfig admobConfig) {
    // Last of the twelve setters; like the rest, it replaces any earlier admobConfig value on this
    // instance.
    instance.admobConfig = admobConfig;
  }
}
