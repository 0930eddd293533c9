/*
 * Static setters that assign a SplashActivity's dependencies to its fields: the presenter, event
 * logging helpers, navigation providers, preference stores, remote config sources, a scheduler
 * provider and a CompositeDisposable. Each call is one reference write with no null check and no
 * return value, so a null argument simply leaves that field null. No setter reads another field,
 * so any call order gives the same result.
 */
package com.cyvafen.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analyticsandroid.MixpanelHelper;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.util.IPrefsHelper;
import com.cyvafen.localstorage.BabyPrefs;
import com.cyvafen.navigation.IAuthNavigationProvider;
import com.cyvafen.navigation.IErrorScreenNavigationProvider;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IInitialAssessmentNavigator;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IOnboardingNavigationProvider;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SplashActivity_MembersInjector {
  /**
   * These fields must be visible at least within com.cyvafen.splash for the direct writes to
   * compile.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    // Only the field is set; the presenter is not bound to the activity here.
    instance.presenter = presenter;
  }

  public static void injectEventLogger(SplashActivity instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Each navigation provider has its own interface and setter, so one object filling several roles
   * must be passed to each setter separately.
   */
  public static void injectAuthNavProvider(SplashActivity instance,
      IAuthNavigationProvider authNavProvider) {
    instance.authNavProvider = authNavProvider;
  }

  public static void injectMainNavProvider(SplashActivity instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }

  public static void injectMenuNavProvider(SplashActivity instance,
      IMenuNavigationProvider menuNavProvider) {
    instance.menuNavProvider = menuNavProvider;
  }

  public static void injectInitialAssessmentNavigator(SplashActivity instance,
      IInitialAssessmentNavigator initialAssessmentNavigator) {
    instance.initialAssessmentNavigator = initialAssessmentNavigator;
  }

  public static void injectErrorScreenNavigationProvider(SplashActivity instance,
      IErrorScreenNavigationProvider errorScreenNavigationProvider) {
    instance.errorScreenNavigationProvider = errorScreenNavigationProvider;
  }

  /**
   * Fills a different field from injectInitialAssessmentNavigator above despite the similar type
   * name.
   */
  public static void injectNavigator(SplashActivity instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectObNavProvider(SplashActivity instance,
      IOnboardingNavigationProvider obNavProvider) {
    instance.obNavProvider = obNavProvider;
  }

  /**
   * Takes the FirebaseRemoteConfig instance itself; the Clevertap helper at the end of the class
   * is stored in a separate field.
   */
  public static void injectRemoteConfig(SplashActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUserPrefsV2(SplashActivity instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPrefsHelper(SplashActivity instance, IPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  /**
   * Stored alongside the IEventLogger set earlier; the two analytics dependencies are independent
   * fields.
   */
  public static void injectMixpanelHelper(SplashActivity instance,
      MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  /**
   * Once is passed in, not created here, so the activity gets whatever instance the caller
   * supplies.
   */
  public static void injectOnce(SplashActivity instance, Once once) {
    instance.once = once;
  }

  public static void injectClassroomsPrefs(SplashActivity instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectPermanentPrefs(SplashActivity instance,
      IPermanentPrefs permanentPrefs) {
    instance.permanentPrefs = permanentPrefs;
  }

  /**
   * BabyPrefs is the concrete class from localstorage, not an interface like the other preference
   * setters take, so any substitute must extend it.
   */
  public static void injectBabyPrefs(SplashActivity instance, BabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectPaywallNavigationProvider(SplashActivity instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectSchedulerProvider(SplashActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The disposable container comes from the caller, so whether it is shared with other objects is
   * decided outside this method.
   */
  public static void injectDisposables(SplashActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectIaNavigation(SplashActivity instance,
      IIANavigationProvider iaNavigation) {
    instance.iaNavigation = iaNavigation;
  }

  /**
   * Last of the setters; like the rest, it overwrites the field even if it was already set.
   */
  public static void injectClevertapRemoteConfigHelper(SplashActivity instance,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
    instance.clevertapRemoteConfigHelper = clevertapRemoteConfigHelper;
  }
}
