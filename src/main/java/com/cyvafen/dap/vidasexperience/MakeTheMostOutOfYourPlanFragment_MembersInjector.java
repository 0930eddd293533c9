/*
 * Static helpers that fill MakeTheMostOutOfYourPlanFragment's fields one by one: a main navigation
 * provider, user preferences, baby preferences and a UserExperienceHelper. Each helper writes its
 * argument straight into the field, so those fields must be reachable from this package.
 */
package com.cyvafen.dap.vidasexperience;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class MakeTheMostOutOfYourPlanFragment_MembersInjector {
  public static void injectMainNavigationProvider(MakeTheMostOutOfYourPlanFragment instance,
      IMainNavigationProvider mainNavigationProvider) {
    instance.mainNavigationProvider = mainNavigationProvider;
  }

  public static void injectUserPrefsV2(MakeTheMostOutOfYourPlanFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * Takes an IBabyPrefs and stores it in the field named babyPrefsV2.
   */
  public static void injectBabyPrefsV2(MakeTheMostOutOfYourPlanFragment instance,
      IBabyPrefs babyPrefsV2) {
    instance.babyPrefsV2 = babyPrefsV2;
  }

  public static void injectUserExperienceHelper(MakeTheMostOutOfYourPlanFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
