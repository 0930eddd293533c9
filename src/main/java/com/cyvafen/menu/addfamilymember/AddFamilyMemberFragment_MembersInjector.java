/*
 * One static method per dependency writes the given object straight into the matching field of an
 * AddFamilyMemberFragment. Those fields must be reachable from this package, because they are
 * assigned directly rather than through setters.
 */
package com.cyvafen.menu.addfamilymember;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

/**
 * Holds no state, and each method is independent, so callers may inject in any order; calling a
 * method again replaces the earlier value.
 */
public final class AddFamilyMemberFragment_MembersInjector {
  /**
   * Assigns without a null check, so a null argument leaves the fragment's field null.
   */
  public static void injectEventLogger(AddFamilyMemberFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(AddFamilyMemberFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(AddFamilyMemberFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(AddFamilyMemberFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserExperienceHelper(AddFamilyMemberFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  /**
   * Like the other methods, only stores the reference; nothing is called on the provider here.
   */
  public static void injectMenuNavigationProvider(AddFamilyMemberFragment instance,
      IMenuNavigationProvider menuNavigationProvider) {
    instance.menuNavigationProvider = menuNavigationProvider;
  }

  public static void injectOpenPPEventBus(AddFamilyMemberFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectNavigator(AddFamilyMemberFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
