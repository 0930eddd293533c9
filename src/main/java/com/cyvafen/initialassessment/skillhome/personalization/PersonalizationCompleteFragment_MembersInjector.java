/*
 * Sets a fragment's preference store and main navigation provider by writing straight to its
 * fields; each static method handles one field and keeps no state.
 */
package com.cyvafen.initialassessment.skillhome.personalization;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMainNavigationProvider;

public final class PersonalizationCompleteFragment_MembersInjector {
  public static void injectUserPrefs(
      PersonalizationCompleteFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectMainNavProvider(
      PersonalizationCompleteFragment instance, IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }
}
