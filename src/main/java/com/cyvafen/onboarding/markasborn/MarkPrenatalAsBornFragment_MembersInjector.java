/*
 * Four static setters, each storing one collaborator straight into a field of the given
 * MarkPrenatalAsBornFragment. They keep no state and need no call order. Nothing is checked, so a
 * null argument is stored as is and a repeat call overwrites the earlier value.
 */
package com.cyvafen.onboarding.markasborn;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class MarkPrenatalAsBornFragment_MembersInjector {
  public static void injectEventLogger(MarkPrenatalAsBornFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(MarkPrenatalAsBornFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectIaNavigationProvider(MarkPrenatalAsBornFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectBabyPrefs(MarkPrenatalAsBornFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
