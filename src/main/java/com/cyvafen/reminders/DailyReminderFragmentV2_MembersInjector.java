/*
 * Static setters that Dagger member injection uses to assign five fields of a
 * DailyReminderFragmentV2, one field per method with no checks. Because they write the fields
 * directly from another class, those fields cannot be private.
 */
package com.cyvafen.reminders;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class DailyReminderFragmentV2_MembersInjector {
  /**
   * No order among these setters is enforced; each one just overwrites its field, and a null
   * argument is stored as is.
   */
  public static void injectUserPrefs(DailyReminderFragmentV2 instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(DailyReminderFragmentV2 instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(DailyReminderFragmentV2 instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(DailyReminderFragmentV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserExperienceHelper(DailyReminderFragmentV2 instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
