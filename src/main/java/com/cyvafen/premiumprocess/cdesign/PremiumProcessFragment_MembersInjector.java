/*
 * Twelve static setters assign dependencies straight into PremiumProcessFragment fields:
 * preference stores, an events object, navigation helpers, an event logger, a billing repository,
 * a CompositeDisposable and a UserExperienceHelper. Each method writes one field and returns, with
 * no checks, so call order does not matter and repeated calls keep the last value. A null instance
 * fails with NullPointerException, while a null argument is simply stored.
 */
package com.cyvafen.premiumprocess.cdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IBillingPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PremiumProcessFragment_MembersInjector {
  public static void injectCompositeDisposables(PremiumProcessFragment instance,
      CompositeDisposable compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectBabyPrefs(PremiumProcessFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectMtkPrefs(PremiumProcessFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  /**
   * Writes userPrefs, a field separate from userPrefsV2 even though both take an IUserPrefsV2;
   * setting one leaves the other unchanged, so both setters must be called for both fields to be
   * filled.
   */
  public static void injectUserPrefs(PremiumProcessFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectHomePremiumProcessEvent(PremiumProcessFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectNavigator(PremiumProcessFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRedeemCodeNavigation(PremiumProcessFragment instance,
      IRedeemCodeNavigationProvider redeemCodeNavigation) {
    instance.redeemCodeNavigation = redeemCodeNavigation;
  }

  public static void injectEventLogger(PremiumProcessFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBillingPrefs(PremiumProcessFragment instance,
      IBillingPrefs billingPrefs) {
    instance.billingPrefs = billingPrefs;
  }

  /**
   * Fills userPrefsV2 only; the same IUserPrefsV2 type also feeds userPrefs through
   * injectUserPrefs above.
   */
  public static void injectUserPrefsV2(PremiumProcessFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBillingRepository(PremiumProcessFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(PremiumProcessFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
