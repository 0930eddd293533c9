/*
 * Assigns dependencies into a DorneTiaHomeFragment one field at a time. Each static method takes
 * the fragment and one value and writes that value straight into the matching field, so those
 * fields must be visible within this package. The methods share no state and none relies on
 * another, so they can run in any order. None checks for null, and a second call overwrites the
 * earlier value.
 */
package com.cyvafen.dornetia;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class DorneTiaHomeFragment_MembersInjector {
  public static void injectBabyPrefs(DorneTiaHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(DorneTiaHomeFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectOpenPPEventBus(DorneTiaHomeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectBillingRepository(DorneTiaHomeFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectPremiumProcessNavigationProvider(DorneTiaHomeFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectPaywallNavigationProvider(DorneTiaHomeFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }
}
