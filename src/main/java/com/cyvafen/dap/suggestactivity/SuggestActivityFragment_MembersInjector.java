/*
 * Static helpers that write an IEventLogger, an IUserPrefs and a UserExperienceHelper straight
 * into SuggestActivityFragment's fields; each helper sets one field and returns nothing, so those
 * fields must be reachable from this package.
 */
package com.cyvafen.dap.suggestactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class SuggestActivityFragment_MembersInjector {
  public static void injectEventLogger(SuggestActivityFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPrefs(SuggestActivityFragment instance, IUserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserExperienceHelper(SuggestActivityFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
