/*
 * Supplies a MasterClassDetailFragment with its collaborators through static setters that each
 * assign one field of the given instance. These collaborators range from ad configuration and
 * interstitial ads to download events, preferences and purchase parameters. The setters share no
 * state and check nothing, so any order works, and calling one again replaces the stored
 * reference.
 */
package com.cyvafen.catalog.v2.masterclasses.detail;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.filedownloader.FileDownloaderEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Has no fields or constructor logic; all work is done through the static methods on the instance
 * argument.
 */
public final class MasterClassDetailFragment_MembersInjector {
  public static void injectUserExperienceHelper(MasterClassDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPremiumProcessEventBus(MasterClassDetailFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectEventLogger(MasterClassDetailFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefs(MasterClassDetailFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(MasterClassDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectOnce(MasterClassDetailFragment instance, Once once) {
    // Stores the reference as given; null is accepted and simply leaves the field null.
    instance.once = once;
  }

  public static void injectFileDownloaderEventBus(MasterClassDetailFragment instance,
      FileDownloaderEventBus fileDownloaderEventBus) {
    instance.fileDownloaderEventBus = fileDownloaderEventBus;
  }

  public static void injectAdmobConfig(MasterClassDetailFragment instance, IAdMobConfig admobConfig) {
    // The parameter type is IAdMobConfig, while InterstitialAdProvider comes through its own
    // setter; setting one does not fill the other.
    instance.admobConfig = admobConfig;
  }

  public static void injectLeanPlumHelper(MasterClassDetailFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectInterstitialAdProvider(MasterClassDetailFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectDisposables(MasterClassDetailFragment instance,
      CompositeDisposable disposables) {
    // Plain reassignment: a CompositeDisposable already in the field is dropped from the field but
    // not disposed by this method.
    instance.disposables = disposables;
  }

  public static void injectPurchaseParamsHolder(MasterClassDetailFragment instance,
      PurchaseParamsHolder purchaseParamsHolder) {
    // The fragment keeps the same PurchaseParamsHolder object passed here, not a copy of it.
    instance.purchaseParamsHolder = purchaseParamsHolder;
  }

  public static void injectPremiumProcessNavigationProvider(MasterClassDetailFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectDorneTiaNavigation(MasterClassDetailFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    // Sets only dorneTiaNavigation; premiumProcessNavigationProvider is written solely by its own
    // setter above.
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
