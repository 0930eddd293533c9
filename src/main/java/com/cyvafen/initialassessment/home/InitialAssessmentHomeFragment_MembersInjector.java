/*
 * Static helpers that each write one dependency into a field of an InitialAssessmentHomeFragment.
 * The eight methods share no state and each touches its own field, so they can be called in any
 * order. Each stores the given reference as is, with no null check, and a second call replaces the
 * earlier value. The fields are assigned directly, so they must stay visible to this package;
 * making one private stops this class from compiling.
 */
package com.cyvafen.initialassessment.home;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.di.IANavigationProvider;
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class InitialAssessmentHomeFragment_MembersInjector {
  public static void injectDisposable(InitialAssessmentHomeFragment instance,
      CompositeDisposable disposable) {
    // The fragment keeps the container passed in rather than creating its own, so the caller
    // decides which instance it gets.
    instance.disposable = disposable;
  }

  public static void injectUserExperienceHelper(InitialAssessmentHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectInitialAssessmentEventBus(InitialAssessmentHomeFragment instance,
      InitialAssessmentEventBus initialAssessmentEventBus) {
    // This bus is the home.eventbus type, not the utilitiesandroid.eventbus.ia class of the same
    // simple name that InitialAssessmentFragment takes.
    instance.initialAssessmentEventBus = initialAssessmentEventBus;
  }

  public static void injectBabyPrefs(InitialAssessmentHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectIaNavigationProvider(InitialAssessmentHomeFragment instance,
      IANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectPaywallNavigationProvider(InitialAssessmentHomeFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  public static void injectFamilyPrefs(InitialAssessmentHomeFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserPrefs(InitialAssessmentHomeFragment instance, IUserPrefsV2 userPrefs) {
    // The IUserPrefsV2 goes into a field named userPrefs, whereas the feedback, flash-card,
    // preview and screens fragments name it userPrefsV2.
    instance.userPrefs = userPrefs;
  }
}
