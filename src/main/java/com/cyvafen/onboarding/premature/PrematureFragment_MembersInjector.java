/*
 * Assigns seven fields of a PrematureFragment: three navigation providers, an event logger, a
 * composite disposable, a user experience helper and baby preferences. Each static method writes
 * its argument into one field with no checks. The methods do not depend on each other, so they can
 * run in any order. A field whose method is never called keeps its default value.
 */
package com.cyvafen.onboarding.premature;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IOnboardingNavigationProvider;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PrematureFragment_MembersInjector {
  public static void injectIaNavigationProvider(PrematureFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectObNavigator(PrematureFragment instance,
      IOnboardingNavigationProvider obNavigator) {
    instance.obNavigator = obNavigator;
  }

  public static void injectPaywallNavigationProvider(PrematureFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectEventLogger(PrematureFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The disposable is passed in rather than created by the fragment, so the fragment uses whatever
   * instance its caller supplies.
   */
  public static void injectDisposable(PrematureFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectUserExperienceHelper(PrematureFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectBabyPrefs(PrematureFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
