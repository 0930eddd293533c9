/*
 * Four static setters assign collaborators directly to PremiumProcessActivity fields: an events
 * object, a CompositeDisposable, user preferences and a navigation provider. Each writes exactly
 * one field and nothing else, so they may run in any order, and a later call replaces the earlier
 * value. The direct writes need those fields to be visible from this package, and a null instance
 * fails with NullPointerException.
 */
package com.cyvafen.premiumprocess;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PremiumProcessActivity_MembersInjector {
  public static void injectHomePremiumProcessEvent(PremiumProcessActivity instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectCompositeDisposable(PremiumProcessActivity instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectUserPrefsV2(PremiumProcessActivity instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectPremiumProcessNavigationProvider(PremiumProcessActivity instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }
}
