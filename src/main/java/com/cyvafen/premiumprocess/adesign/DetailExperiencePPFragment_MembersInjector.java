/*
 * Static setters, one for each injected field of the detail-experience fragment, through which
 * Dagger members injection hands over its dependencies. These are an RxJava CompositeDisposable, a
 * scheduler provider, an analytics logger, several preference stores, a navigator and a
 * redeem-code navigation provider, the billing repository, premium-process events and a
 * user-experience helper. Each method stores its argument directly in a package-visible field of
 * the instance, with no null check and no return value. None reads state, so they can be called in
 * any order. Fields stay null until their own setter runs.
 */
package com.cyvafen.premiumprocess.adesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IBillingPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;
import com.cyvafen.utilities.SchedulerProvider;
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
public final class DetailExperiencePPFragment_MembersInjector {
  // This replaces any CompositeDisposable the fragment already holds. The old one is not disposed
  // here, so anything it tracked stays subscribed.
  public static void injectDisposables(DetailExperiencePPFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(DetailExperiencePPFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(DetailExperiencePPFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMtkPrefs(DetailExperiencePPFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  // The same instance may be given to several fragments, since this setter only stores the
  // reference.
  public static void injectNavigator(DetailExperiencePPFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPrefsV2(DetailExperiencePPFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectRedeemNavigationProvider(DetailExperiencePPFragment instance,
      IRedeemCodeNavigationProvider redeemNavigationProvider) {
    instance.redeemNavigationProvider = redeemNavigationProvider;
  }

  public static void injectBabyPrefs(DetailExperiencePPFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectHomePremiumProcessEvent(DetailExperiencePPFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectBillingPrefs(DetailExperiencePPFragment instance,
      IBillingPrefs billingPrefs) {
    instance.billingPrefs = billingPrefs;
  }

  // It stores the reference as given, so the fragment works with whatever BillingRepository
  // instance the caller's graph provides.
  public static void injectBillingRepository(DetailExperiencePPFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectUserExperienceHelper(DetailExperiencePPFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
