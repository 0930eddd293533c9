/*
 * Static setters for member injection of the last-chance paywall fragment. They fill its billing
 * repository, baby, user and family preference stores, navigator, two navigation providers and
 * event logger. Each one writes its argument straight into a field of the given instance with no
 * null check, so those fields cannot be private and must be reachable from this package. No setter
 * reads any field, so they can run in any order, and a field stays at its default until its setter
 * runs.
 */
package com.cyvafen.paywall.lastchance;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.navigation.INavigator;

public final class LastChancePaywallFragment_MembersInjector {
  public static void injectBillingRepository(LastChancePaywallFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectBabyPrefs(LastChancePaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefsV2(LastChancePaywallFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectNavigator(LastChancePaywallFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(LastChancePaywallFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectFamilyPrefs(LastChancePaywallFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectMainNavProvider(LastChancePaywallFragment instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }

  public static void injectIaNavigationProvider(LastChancePaywallFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }
}
