/*
 * Assigns the event logger and IUserPrefsV2 directly to ReminderHomeFragment fields; each setter
 * is independent, so they can run in either order.
 */
package com.cyvafen.reminders.reminderv2.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;

public final class ReminderHomeFragment_MembersInjector {
  public static void injectEventLogger(ReminderHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(ReminderHomeFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
