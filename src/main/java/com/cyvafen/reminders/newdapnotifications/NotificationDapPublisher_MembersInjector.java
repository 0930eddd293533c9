/*
 * Assigns the IUserPrefsV2 reference directly into a NotificationDapPublisher field, with no null
 * check.
 */
package com.cyvafen.reminders.newdapnotifications;

import com.cyvafen.data.IUserPrefsV2;

public final class NotificationDapPublisher_MembersInjector {
  public static void injectUserPrefsV2(NotificationDapPublisher instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
