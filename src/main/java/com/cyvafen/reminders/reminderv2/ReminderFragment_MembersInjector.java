/*
 * Sets ReminderFragment's four dependency fields, one static method each; every method writes its
 * argument straight into the field without checks, so a null argument leaves that field null, and
 * a second call overwrites the earlier value.
 */
package com.cyvafen.reminders.reminderv2;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class ReminderFragment_MembersInjector {
  public static void injectEventLogger(ReminderFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(ReminderFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectUserExperienceHelper(ReminderFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectBabyPrefs(ReminderFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
