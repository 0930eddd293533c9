/*
 * Fills ten fields of a CatalogExpertDetailsFragment: disposables, logging, an event bus, player
 * navigation, user and baby preferences, two helpers and two ad objects. Each field has its own
 * static setter, and each setter is a single assignment with no checks. The class holds no state
 * and the setters share nothing, so they can be called in any order. The assignments reach the
 * fields directly from another class, so those fields must stay visible within this package; if
 * one became private, this class would stop compiling.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogExpertDetailsFragment_MembersInjector {
  // The CompositeDisposable is stored as given; this setter neither creates nor clears it, so
  // anything it already holds stays in it.
  public static void injectDisposables(CatalogExpertDetailsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogExpertDetailsFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  // Only the reference is stored; nothing here subscribes to the bus or posts to it.
  public static void injectOpenPremiumProcessEventBus(CatalogExpertDetailsFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectActivityPlayerNavigator(CatalogExpertDetailsFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  // User preferences and baby preferences go into separate fields through separate setters;
  // calling one leaves the other unchanged.
  public static void injectUserPrefs(CatalogExpertDetailsFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(CatalogExpertDetailsFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserExperienceHelper(CatalogExpertDetailsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  // Stores the helper reference only; no call is made on it here.
  public static void injectLeanPlumHelper(CatalogExpertDetailsFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  // The ad provider and the ad config are set by separate calls, so a fragment can end up with one
  // set and the other not yet set.
  public static void injectInterstitialAdProvider(CatalogExpertDetailsFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(CatalogExpertDetailsFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }
}
