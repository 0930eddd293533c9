/*
 * Static helpers that each write one dependency into a field of an InitialAssessmentFragment. The
 * nine methods touch nine separate fields and store each reference as given, with no null check. A
 * repeated call overwrites the field, so call order is free. The fragment draws four event buses
 * from the utilitiesandroid.eventbus packages and three navigation objects from
 * com.cyvafen.navigation.
 */
package com.cyvafen.initialassessment.ia;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus;
import com.cyvafen.utilitiesandroid.eventbus.ia.ConvertPremiumEventBus;
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus;

public final class InitialAssessmentFragment_MembersInjector {
  public static void injectEventLogger(InitialAssessmentFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(InitialAssessmentFragment instance, INavigator navigator) {
    // The navigator is typed as the INavigator interface, so any implementation passed in is
    // accepted.
    instance.navigator = navigator;
  }

  public static void injectInitialAssessmentEventBus(InitialAssessmentFragment instance,
      InitialAssessmentEventBus initialAssessmentEventBus) {
    // This InitialAssessmentEventBus is the utilitiesandroid.eventbus.ia class, a different type
    // from the home.eventbus bus of the same simple name that the home-tree fragments take.
    // Switching the import changes the field's type and what callers must supply.
    instance.initialAssessmentEventBus = initialAssessmentEventBus;
  }

  public static void injectConvertPremiumEventBus(InitialAssessmentFragment instance,
      ConvertPremiumEventBus convertPremiumEventBus) {
    instance.convertPremiumEventBus = convertPremiumEventBus;
  }

  public static void injectOpenPremiumProcessEventBus(InitialAssessmentFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectUpdateProgressTagsEventBus(InitialAssessmentFragment instance,
      UpdateProgressTagsEventBus updateProgressTagsEventBus) {
    instance.updateProgressTagsEventBus = updateProgressTagsEventBus;
  }

  public static void injectPremiumProcessNavigationProvider(InitialAssessmentFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    // Premium process navigation arrives as a provider interface, kept apart from the general
    // navigator field.
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectBabyPrefs(InitialAssessmentFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * DorneTiaNavigation is a concrete type, not an interface like the other navigation
   * dependencies here.
   */
  public static void injectDorneTiaNavigation(InitialAssessmentFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
