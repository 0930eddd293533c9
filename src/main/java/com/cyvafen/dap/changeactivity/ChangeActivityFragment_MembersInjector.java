/*
 * Static setters that put the presenter, user prefs, experience helper and event logger into a
 * ChangeActivityFragment. Each one assigns a single field directly with no check, so these fields
 * must be visible to this package and set before the fragment uses them.
 */
package com.cyvafen.dap.changeactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class ChangeActivityFragment_MembersInjector {
  public static void injectPresenter(ChangeActivityFragment instance, ChangePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPrefs(ChangeActivityFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(ChangeActivityFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectEventLogger(ChangeActivityFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
