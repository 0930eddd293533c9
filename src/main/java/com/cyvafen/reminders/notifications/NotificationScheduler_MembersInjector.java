/*
 * Static setters that write NotificationScheduler's preference stores and navigator straight into
 * its fields, one reference per call, with no null checks; the fields must be reachable from this
 * package.
 */
package com.cyvafen.reminders.notifications;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

public final class NotificationScheduler_MembersInjector {
  public static void injectUserPrefs(NotificationScheduler instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Both preference versions are separate fields and each needs its own call.
   */
  public static void injectUserPrefsV2(NotificationScheduler instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(NotificationScheduler instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectNavigation(NotificationScheduler instance, INavigator navigation) {
    instance.navigation = navigation;
  }
}
