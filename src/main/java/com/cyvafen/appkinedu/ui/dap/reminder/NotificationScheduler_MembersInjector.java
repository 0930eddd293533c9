/*
 * Static setters that store the IUserPrefs, UserPrefsV2 and BabyPrefs dependencies directly in a
 * NotificationScheduler's fields. The first takes an interface while the other two take concrete
 * classes, and no argument is null-checked.
 */
package com.cyvafen.appkinedu.ui.dap.reminder;

import com.cyvafen.data.IUserPrefs;
import com.cyvafen.localstorage.BabyPrefs;
import com.cyvafen.localstorage.UserPrefsV2;

public final class NotificationScheduler_MembersInjector {
  public static void injectUserPrefs(NotificationScheduler instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserPrefsV2(NotificationScheduler instance, UserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(NotificationScheduler instance, BabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
