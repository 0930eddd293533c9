/*
 * Static setters that fill each injectable field of an ExperiencePaywallFragment. The fields are
 * the disposable container, the on-demand billing, iaNavigationProvider and redeem-code navigation
 * providers, the navigator, the baby and user prefs, the event logger and the ViewModel factory.
 * Each method is a single assignment with no checks, so a null argument leaves its field null and
 * a second call replaces the earlier value. The methods are independent, and nothing in this class
 * fixes the order in which they run or ensures that all of them run.
 */
package com.cyvafen.paywall.kineduexperience;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IOnDemandNavigationProvider;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExperiencePaywallFragment_MembersInjector {
  // The fragment keeps whatever CompositeDisposable is passed here; whether that instance is
  // shared with other objects depends on the caller.
  public static void injectDisposables(ExperiencePaywallFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectOnDemandBillingNavigationProvider(ExperiencePaywallFragment instance,
      IOnDemandNavigationProvider onDemandBillingNavigationProvider) {
    instance.onDemandBillingNavigationProvider = onDemandBillingNavigationProvider;
  }

  public static void injectBabyPrefs(ExperiencePaywallFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefsV2(ExperiencePaywallFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectNavigator(ExperiencePaywallFragment instance,
      INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIaNavigationProvider(ExperiencePaywallFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  // Unlike the other navigation fields, this field is named redeemCodeNavigation with no Provider
  // suffix, so any rename must keep the fragment field and this setter in step.
  public static void injectRedeemCodeNavigation(ExperiencePaywallFragment instance,
      IRedeemCodeNavigationProvider redeemCodeNavigation) {
    instance.redeemCodeNavigation = redeemCodeNavigation;
  }

  public static void injectEventLogger(ExperiencePaywallFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  // This is the same ViewModelProvider.Factory type that CreateVidasBabyProfileFragment receives.
  public static void injectViewModelFactory(ExperiencePaywallFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
