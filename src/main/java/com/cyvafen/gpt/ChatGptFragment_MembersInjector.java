/*
 * Static setters each copy one dependency into a field of a given ChatGptFragment, so the fragment
 * receives its logging, navigation, preference, event bus, ad and helper objects from outside
 * instead of building them. The setters share no state and need no order among themselves. Each
 * one assigns its argument directly with no check, so a null argument leaves the field null, and
 * calling the same setter twice keeps only the second value.
 */
package com.cyvafen.gpt;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Has only static methods and no fields, so no instance is needed to call them.
 */
public final class ChatGptFragment_MembersInjector {
  /**
   * Writing the field directly means ChatGptFragment must keep these fields non-private and in
   * this package, and renaming a field there means renaming it here too.
   */
  public static void injectEventLogger(ChatGptFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(ChatGptFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPrefsV2(ChatGptFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * Whatever CompositeDisposable is passed is stored as is.
   */
  public static void injectDisposables(ChatGptFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(ChatGptFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectOpenPPEventBus(ChatGptFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectUserExperienceHelper(ChatGptFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectAdmobConfig(ChatGptFragment instance, IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  public static void injectLeanPlumHelper(ChatGptFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectInterstitialAdProvider(ChatGptFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }
}
