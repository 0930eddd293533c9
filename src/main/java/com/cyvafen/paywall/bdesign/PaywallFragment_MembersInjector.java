/*
 * Fills the dependency fields of this package's PaywallFragment through static methods, one per
 * field, each a plain assignment with no checks. The methods share no state and need no order
 * among themselves. All eight must run before the fragment reads these fields, since nothing here
 * sets a field except its own method, and a skipped field is left as it was.
 */
package com.cyvafen.paywall.bdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.paywall.HomePaywallEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PaywallFragment_MembersInjector {
  /**
   * Stores the given CompositeDisposable by reference, so the fragment and the caller hold one
   * shared object rather than a copy.
   */
  public static void injectDisposables(PaywallFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectHomePaywallEvents(PaywallFragment instance,
      HomePaywallEvents homePaywallEvents) {
    instance.homePaywallEvents = homePaywallEvents;
  }

  public static void injectBabyPrefs(PaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(PaywallFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNavigator(PaywallFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(PaywallFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBillingRepository(PaywallFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(PaywallFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
