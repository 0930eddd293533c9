/*
 * Writes four dependencies straight into an IntroSlideshowFragment's fields, one static method per
 * field, so those fields must be reachable from this package. Each call only overwrites what the
 * field held before, so the calls can come in any order.
 */
package com.cyvafen.intro;

import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IAuthNavigationProvider;
import com.cyvafen.navigation.IOnboardingNavigationProvider;

public final class IntroSlideshowFragment_MembersInjector {
  /**
   * No null check is made, so a null argument is stored as it is.
   */
  public static void injectCyvafenPrefs(IntroSlideshowFragment instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectUserPrefs(IntroSlideshowFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAuthNavigationProvider(IntroSlideshowFragment instance,
      IAuthNavigationProvider authNavigationProvider) {
    instance.authNavigationProvider = authNavigationProvider;
  }

  public static void injectOnBoardingNavigationProvider(IntroSlideshowFragment instance,
      IOnboardingNavigationProvider onBoardingNavigationProvider) {
    instance.onBoardingNavigationProvider = onBoardingNavigationProvider;
  }
}
