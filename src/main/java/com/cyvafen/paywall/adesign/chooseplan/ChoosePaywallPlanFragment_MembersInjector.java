/*
 * Sets four dependencies on a ChoosePaywallPlanFragment through static methods, each assigning one
 * field directly, so those fields must be visible within this package. The methods share no state
 * and can run in any order; each overwrites whatever the field held before.
 */
package com.cyvafen.paywall.adesign.chooseplan;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.paywall.HomePaywallEvents;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ChoosePaywallPlanFragment_MembersInjector {
  public static void injectPaywallNavigationProvider(ChoosePaywallPlanFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  /**
   * Replaces the fragment's CompositeDisposable reference; a previous one is not disposed here.
   */
  public static void injectDisposable(ChoosePaywallPlanFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(ChoosePaywallPlanFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectHomePaywallEvents(ChoosePaywallPlanFragment instance,
      HomePaywallEvents homePaywallEvents) {
    instance.homePaywallEvents = homePaywallEvents;
  }
}
