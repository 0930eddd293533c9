/*
 * Fills six fields of a MyFamilyFragment, one per static method, by direct assignment with no
 * checks. The setters share no state and none reads another field, so callers may apply them in
 * any order. Each call replaces the previous value, and passing null leaves the field null.
 */
package com.cyvafen.menu.myFamily;

import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class MyFamilyFragment_MembersInjector {
  /**
   * A null instance throws NullPointerException at the assignment, so no field is changed.
   */
  public static void injectNavigator(MyFamilyFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(MyFamilyFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectMenuNavigationProvider(MyFamilyFragment instance,
      IMenuNavigationProvider menuNavigationProvider) {
    instance.menuNavigationProvider = menuNavigationProvider;
  }

  public static void injectFamilyPrefs(MyFamilyFragment instance, IFamilyPrefs familyPrefs) {
    // This class writes the field directly, so the fragment's familyPrefs must stay visible within
    // the package; making it private would stop this from compiling.
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserPrefsV2(MyFamilyFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectDorneTiaNavigation(MyFamilyFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
