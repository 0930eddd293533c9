/*
 * Static setters that write NotificationDapScheduler's dependencies (preference stores, a
 * navigator and a UserExperienceHelper) straight into its fields, with one plain reference
 * assignment per call and no null check.
 */
package com.cyvafen.reminders.newdapnotifications;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class NotificationDapScheduler_MembersInjector {
  public static void injectUserPrefs(NotificationDapScheduler instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * This receiver also takes a UserExperienceHelper, which the NotificationScheduler setters do
   * not.
   */
  public static void injectUserExperienceHelper(NotificationDapScheduler instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectBabyPrefs(NotificationDapScheduler instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectNavigation(NotificationDapScheduler instance, INavigator navigation) {
    instance.navigation = navigation;
  }

  /**
   * Kept apart from injectUserPrefs; the two preference versions fill different fields.
   */
  public static void injectUserPrefsV2(NotificationDapScheduler instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
