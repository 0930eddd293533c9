/*
 * Fills the fields of a PremiumProcessFragment from outside the class, with one static method per
 * dependency. Each method takes the fragment and a value and writes that value straight into the
 * matching field. There is no check, so a null argument leaves the field null. No method reads or
 * touches another field, so they can be called in any order, but the fragment sees a dependency
 * only after its method has run. Because these fields are written from a separate class, they
 * cannot be private in PremiumProcessFragment.
 */
package com.cyvafen.premiumprocess.ddesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IBillingPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PremiumProcessFragment_MembersInjector {
  public static void injectBabyPrefs(PremiumProcessFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * Assigns whichever CompositeDisposable the caller passes, and this class creates none, so
   * passing the same one to two fragments would make them share it.
   */
  public static void injectDisposables(PremiumProcessFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectNavigator(PremiumProcessFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPrefs(PremiumProcessFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(PremiumProcessFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectHomePremiumProcessEvent(PremiumProcessFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectRedeemCodeNavigation(PremiumProcessFragment instance,
      IRedeemCodeNavigationProvider redeemCodeNavigation) {
    instance.redeemCodeNavigation = redeemCodeNavigation;
  }

  public static void injectBillingPrefs(PremiumProcessFragment instance, IBillingPrefs billingPrefs) {
    instance.billingPrefs = billingPrefs;
  }

  public static void injectBillingRepository(PremiumProcessFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(PremiumProcessFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectInAppPurchaseEventBus(PremiumProcessFragment instance,
      InAppPurchaseEventBus inAppPurchaseEventBus) {
    instance.inAppPurchaseEventBus = inAppPurchaseEventBus;
  }
}
