/*
 * Fills the dependency fields of this package's PaywallFragment through static methods, one per
 * field, each a plain assignment without checks. It covers ten fields against the eight set for
 * the bdesign fragment: it adds mtkPrefs and redeemCodeNavigation, and names the disposables field
 * compositeDisposables. No method depends on another or on call order. A field whose method is
 * never called is left as it was before injection.
 */
package com.cyvafen.paywall.cdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.paywall.HomePaywallEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PaywallFragment_MembersInjector {
  public static void injectCompositeDisposables(PaywallFragment instance,
      CompositeDisposable compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectBabyPrefs(PaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * The method, parameter and field are named mtkPrefs while the type is IMktPrefs, so a rename
   * must keep the fragment's field name in step with this assignment.
   */
  public static void injectMtkPrefs(PaywallFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  public static void injectUserPrefs(PaywallFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectHomePaywallEvents(PaywallFragment instance,
      HomePaywallEvents homePaywallEvents) {
    instance.homePaywallEvents = homePaywallEvents;
  }

  public static void injectNavigator(PaywallFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRedeemCodeNavigation(PaywallFragment instance,
      IRedeemCodeNavigationProvider redeemCodeNavigation) {
    instance.redeemCodeNavigation = redeemCodeNavigation;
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
