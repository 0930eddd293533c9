/*
 * Assigns AreaContentFragment's thirteen dependency fields, covering navigation, preferences,
 * analytics, ads, scheduling and a CompositeDisposable, with one static method per field. Each
 * method writes its argument straight into the field with no null check and touches nothing else,
 * so the calls are independent and their order does not matter; a repeated call simply replaces
 * the earlier value.
 */
package com.cyvafen.tapv2.areacontent;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class AreaContentFragment_MembersInjector {
  public static void injectActivityPlayerNavProvider(AreaContentFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectCatalogNavigationProvider(AreaContentFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  /**
   * The general INavigator goes into a field named navigation, separate from the activity-player,
   * catalog and slideshow providers set by the neighbouring methods.
   */
  public static void injectNavigation(AreaContentFragment instance, INavigator navigation) {
    instance.navigation = navigation;
  }

  public static void injectBabyPrefs(AreaContentFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectOpenPPEventBus(AreaContentFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectSlideshowNavigationProvider(AreaContentFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectEventLogger(AreaContentFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(AreaContentFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectLeanPlumHelper(AreaContentFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectSchedulerProvider(AreaContentFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The interstitial provider and the AdMob config are separate fields set by separate calls, and
   * neither method checks that the other has run.
   */
  public static void injectInterstitialAdProvider(AreaContentFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectAdmobConfig(AreaContentFragment instance, IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  /**
   * The fragment holds whatever CompositeDisposable is passed here; a later call drops the
   * reference to the earlier container, and anything added to it is no longer reachable through
   * this field.
   */
  public static void injectDisposables(AreaContentFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
