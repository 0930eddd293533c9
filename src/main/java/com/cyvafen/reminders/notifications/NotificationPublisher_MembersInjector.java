/*
 * Fills in NotificationPublisher's four dependency fields, one static method per field; each
 * assigns its argument directly with no null check, and since no method reads another field the
 * calls can happen in any order.
 */
package com.cyvafen.reminders.notifications;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

public final class NotificationPublisher_MembersInjector {
  public static void injectUserPrefs(NotificationPublisher instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserPrefsV2(NotificationPublisher instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(NotificationPublisher instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectNavigation(NotificationPublisher instance, INavigator navigation) {
    instance.navigation = navigation;
  }
}
