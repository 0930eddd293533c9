/*
 * Writes collaborators into the fields of a ProgressFragment, with one static method per field:
 * navigator, logger, helpers, preferences, two event buses, navigation providers and a Once. Each
 * method stores its argument straight into the matching field. The methods share no state, need no
 * call order among themselves, and a second call for the same field replaces the earlier value.
 * Nothing is checked, so a null argument is stored as is, and a null instance fails with
 * NullPointerException on the assignment.
 */
package com.cyvafen.progress.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.IProgressNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

public final class ProgressFragment_MembersInjector {
  /**
   * The fragment's fields are written from outside its class, so each one must not be private for
   * this assignment to compile.
   */
  public static void injectNavigator(ProgressFragment instance, INavigator navigator) {
    // Only the reference is stored, so the fragment's field points at the very object passed in
    // rather than a copy.
    instance.navigator = navigator;
  }

  public static void injectEventLogger(ProgressFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(ProgressFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectBabyPrefs(ProgressFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectOpenPPEventBus(ProgressFragment instance, OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectSectionChangesEventBus(ProgressFragment instance,
      IActiveSectionChangesEventBus sectionChangesEventBus) {
    instance.sectionChangesEventBus = sectionChangesEventBus;
  }

  public static void injectProgressNavigationProvider(ProgressFragment instance,
      IProgressNavigationProvider progressNavigationProvider) {
    instance.progressNavigationProvider = progressNavigationProvider;
  }

  public static void injectIaNavigationProvider(ProgressFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectPremiumProcessNavigationProvider(ProgressFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  public static void injectOnce(ProgressFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectDorneTiaNavigation(ProgressFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
