/*
 * Static helpers that each assign one supplied dependency, baby prefs, the navigation provider or
 * the event logger, to the matching field of an AddBabyFragment. The calls are independent of one
 * another and may run in any order; each overwrites its field without checks, so a null argument
 * is kept as null.
 */
package com.cyvafen.onboarding.addbaby;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;

public final class AddBabyFragment_MembersInjector {
  public static void injectBabyPrefs(AddBabyFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectIaNavigationProvider(AddBabyFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectEventLogger(AddBabyFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
