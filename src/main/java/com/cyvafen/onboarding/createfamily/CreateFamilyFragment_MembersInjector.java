/*
 * Writes the two dependencies of CreateFamilyFragment, an onboarding navigation provider and
 * classroom preferences, into its fields by plain assignment. Both must be set before the fragment
 * uses them.
 */
package com.cyvafen.onboarding.createfamily;

import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.navigation.IOnboardingNavigationProvider;

public final class CreateFamilyFragment_MembersInjector {
  public static void injectNavProvider(CreateFamilyFragment instance,
      IOnboardingNavigationProvider navProvider) {
    instance.navProvider = navProvider;
  }

  public static void injectClassroomsPref(CreateFamilyFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }
}
