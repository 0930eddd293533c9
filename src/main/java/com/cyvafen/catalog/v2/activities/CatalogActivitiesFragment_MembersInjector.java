/*
 * Static setters that each write one dependency into a field of a CatalogActivitiesFragment, so an
 * injector can fill in the fragment after it has been constructed rather than through its
 * constructor. The methods share no state and none calls another, so they can run in any order.
 * Each call overwrites the field it targets, and none checks its argument for null. The fragment's
 * fields must be reachable from this package for these assignments to compile.
 */
package com.cyvafen.catalog.v2.activities;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.banner.IBannerAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.vidas.IVidasStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogActivitiesFragment_MembersInjector {
  /**
   * Only the factory is stored; this method builds no view model itself.
   */
  public static void injectViewModelFactory(CatalogActivitiesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The reference is assigned directly, so the CompositeDisposable the caller passes is the very
   * object the fragment then holds and shares with that caller.
   */
  public static void injectDisposables(CatalogActivitiesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogActivitiesFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigationCatalogProvider(CatalogActivitiesFragment instance,
      ICatalogNavigationProvider navigationCatalogProvider) {
    instance.navigationCatalogProvider = navigationCatalogProvider;
  }

  public static void injectVidasStore(CatalogActivitiesFragment instance, IVidasStore vidasStore) {
    instance.vidasStore = vidasStore;
  }

  public static void injectUserExperienceHelper(CatalogActivitiesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(CatalogActivitiesFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectActivityPlayerNavProvider(CatalogActivitiesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectBabyPrefs(CatalogActivitiesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectLeanPlumHelper(CatalogActivitiesFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectAdmobConfig(CatalogActivitiesFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  /**
   * The ad config and the banner provider are set by separate calls and nothing here ties them
   * together, so an injector that skips either one leaves that field as the fragment already had
   * it.
   */
  public static void injectBannerAdProvider(CatalogActivitiesFragment instance,
      IBannerAdProvider bannerAdProvider) {
    instance.bannerAdProvider = bannerAdProvider;
  }

  public static void injectSlideshowNavigationProvider(CatalogActivitiesFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }
}
