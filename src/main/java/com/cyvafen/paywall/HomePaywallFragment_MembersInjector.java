/*
 * Static setters that copy each supplied collaborator into the matching field of a
 * HomePaywallFragment, covering navigation, user and baby preferences, purchase validation, event
 * tracking and disposal of subscriptions. Every method does a single assignment, so the setters
 * may be called in any order and keep no state of their own. They accept null without complaint,
 * and a second call replaces the stored value.
 */
package com.cyvafen.paywall;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class HomePaywallFragment_MembersInjector {
  public static void injectIaNavigationProvider(HomePaywallFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  /**
   * Fills userPrefsV2; injectUserPrefs below takes the same IUserPrefsV2 type but writes the
   * separate userPrefs field, so each field needs its own call to be set.
   */
  public static void injectUserPrefsV2(HomePaywallFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(HomePaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectPurchaseValidationHelper(HomePaywallFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectLeanPlumHelper(HomePaywallFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectPaywallNavigationProvider(HomePaywallFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  /**
   * HomePaywallEvents comes from this package and is the same type the experience paywall setters
   * accept.
   */
  public static void injectHomePaywallEvents(HomePaywallFragment instance,
      HomePaywallEvents homePaywallEvents) {
    instance.homePaywallEvents = homePaywallEvents;
  }

  /**
   * Stores the CompositeDisposable reference itself, so the fragment and the caller hold the same
   * container afterwards.
   */
  public static void injectDisposable(HomePaywallFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectUserPrefs(HomePaywallFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(HomePaywallFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(HomePaywallFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectNavigator(HomePaywallFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
