/*
 * Fills eleven fields of a CatalogArticleCollectionsDetailsFragment with one static setter per
 * field. The fields cover disposables, logging, ads, helpers, preferences, article navigation,
 * premium process handling and DorneTia navigation. Every setter is a single direct assignment
 * with no null check and no return value, and the class keeps no state. Since no setter reads a
 * field another one writes, the order of calls does not affect the result, and a repeated call
 * overwrites that field.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * These entries affect compiler warnings only, not behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogArticleCollectionsDetailsFragment_MembersInjector {
  // The CompositeDisposable is stored as passed; this setter neither creates nor disposes it.
  public static void injectDisposables(CatalogArticleCollectionsDetailsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogArticleCollectionsDetailsFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  // The ad provider and the ad config below are separate fields, each filled by its own call.
  public static void injectInterstitialAdProvider(
      CatalogArticleCollectionsDetailsFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(CatalogArticleCollectionsDetailsFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  // Stores the helper reference without calling it; the same holds for the LeanPlumHelper setter
  // below.
  public static void injectUserExperienceHelper(CatalogArticleCollectionsDetailsFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(CatalogArticleCollectionsDetailsFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  // User and baby preferences are independent fields; setting one does not touch the other.
  public static void injectUserPrefs(CatalogArticleCollectionsDetailsFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(CatalogArticleCollectionsDetailsFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  // The assignment targets the fragment field directly, so that field must stay visible within
  // this package for this class to compile.
  public static void injectArticleDetailNavigationProvider(
      CatalogArticleCollectionsDetailsFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectOpenPremiumProcessEventBus(
      CatalogArticleCollectionsDetailsFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    // The event bus, the premium process navigation provider and the DorneTia navigation are
    // three separate fields, each set by its own call. Setting one leaves the others unchanged.
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  // Stores the provider as given, including null; a null instance throws NullPointerException.
  public static void injectPremiumProcessNavigationProvider(
      CatalogArticleCollectionsDetailsFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  // A second call replaces the stored reference; the earlier one is not kept anywhere.
  public static void injectDorneTiaNavigation(CatalogArticleCollectionsDetailsFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
