/*
 * Injects eight dependencies into an existing ChoosePersonalizationFragment, with one stateless
 * static setter per field. Three of them are preference stores: user, family and classrooms. Along
 * with these, the fragment gets a scheduler provider, a view model factory, navigation, logging
 * and a user experience helper, and each one stays unset until its setter runs.
 */
package com.cyvafen.initialassessment.setup.choosepersonalization;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IPaywallNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class ChoosePersonalizationFragment_MembersInjector {
  /**
   * Every setter assigns its argument directly, with no validation. A null argument leaves the
   * field null, and a repeated call replaces the earlier value.
   */
  public static void injectEventLogger(ChoosePersonalizationFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefs(ChoosePersonalizationFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectFamilyPrefs(ChoosePersonalizationFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectClassroomsPrefs(ChoosePersonalizationFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectPaywallNavigationProvider(ChoosePersonalizationFragment instance,
      IPaywallNavigationProvider paywallNavigationProvider) {
    instance.paywallNavigationProvider = paywallNavigationProvider;
  }

  /**
   * The SchedulerProvider is kept on the fragment itself, separately from any that its view model
   * receives through the factory.
   */
  public static void injectSchedulerProvider(ChoosePersonalizationFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The fragment gets a factory rather than a view model. The view model is built from this
   * factory, with its own dependencies, and not from the fields set here.
   */
  public static void injectViewModelFactory(ChoosePersonalizationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserExperienceHelper(ChoosePersonalizationFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
