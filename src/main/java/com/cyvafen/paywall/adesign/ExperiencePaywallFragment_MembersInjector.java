/*
 * Static setters that write supplied dependencies into fields of an ExperiencePaywallFragment:
 * preference stores, navigation helpers, billing access, event tracking and subscription disposal.
 * Each performs one unchecked assignment and returns. Order does not matter, null is stored as
 * given, and repeated calls overwrite the field. The HomePaywallEvents type is shared with the
 * home paywall setters in the parent package.
 */
package com.cyvafen.paywall.adesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.paywall.HomePaywallEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ExperiencePaywallFragment_MembersInjector {
  /**
   * Holds the passed CompositeDisposable by reference, so the caller and the fragment then share
   * one container.
   */
  public static void injectDisposables(ExperiencePaywallFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(ExperiencePaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefsV2(ExperiencePaywallFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectMtkPrefs(ExperiencePaywallFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  public static void injectNavigator(ExperiencePaywallFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIaNavigationProvider(ExperiencePaywallFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  /**
   * The field is named redeemCodeNavigation while the parameter type is
   * IRedeemCodeNavigationProvider; search by the field name when tracing its use.
   */
  public static void injectRedeemCodeNavigation(ExperiencePaywallFragment instance,
      IRedeemCodeNavigationProvider redeemCodeNavigation) {
    instance.redeemCodeNavigation = redeemCodeNavigation;
  }

  public static void injectEventLogger(ExperiencePaywallFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectHomePaywallEvents(ExperiencePaywallFragment instance,
      HomePaywallEvents homePaywallEvents) {
    instance.homePaywallEvents = homePaywallEvents;
  }

  public static void injectBillingRepository(ExperiencePaywallFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(ExperiencePaywallFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
