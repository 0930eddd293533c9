/*
 * Static helpers that each write one supplied collaborator into a field of an OnboardingActivity:
 * the GDPR navigation provider, classrooms prefs or family prefs. Each call touches only its own
 * field, so they can run in any order, and a null argument is stored as is.
 */
package com.cyvafen.onboarding;

import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.navigation.IGDPRNavigationProvider;

public final class OnboardingActivity_MembersInjector {
  public static void injectNav(OnboardingActivity instance, IGDPRNavigationProvider nav) {
    instance.nav = nav;
  }

  public static void injectClassroomsPref(OnboardingActivity instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }

  public static void injectFamilyPrefs(OnboardingActivity instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }
}
