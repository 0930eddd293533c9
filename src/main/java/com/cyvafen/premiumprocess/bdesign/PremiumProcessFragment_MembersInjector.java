/*
 * Static member-injection setters for the premium-process fragment. They supply its
 * CompositeDisposable, preference stores, navigator, event logger, premium-process events, billing
 * repository and user-experience helper. Each setter assigns its argument straight to one
 * package-visible field of the instance, without checks or side effects. Because none reads
 * another field, the call order does not change the result, and any field whose setter has not run
 * keeps its default.
 */
package com.cyvafen.premiumprocess.bdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IBillingPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumProcessFragment_MembersInjector {
  // This replaces any disposable container already held, without disposing the previous one.
  public static void injectDisposables(PremiumProcessFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(PremiumProcessFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  // injectUserPrefs and injectUserPrefsV2 take the same type but set two separate fields. The
  // fragment can therefore end up holding two different IUserPrefsV2 instances, or the same one
  // twice, depending on what is passed.
  public static void injectUserPrefs(PremiumProcessFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNavigator(PremiumProcessFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(PremiumProcessFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectHomePremiumProcessEvent(PremiumProcessFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectUserPrefsV2(PremiumProcessFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBillingPrefs(PremiumProcessFragment instance,
      IBillingPrefs billingPrefs) {
    instance.billingPrefs = billingPrefs;
  }

  // Only the reference is stored, so the fragment uses whichever BillingRepository instance the
  // caller passes in.
  public static void injectBillingRepository(PremiumProcessFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(PremiumProcessFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
