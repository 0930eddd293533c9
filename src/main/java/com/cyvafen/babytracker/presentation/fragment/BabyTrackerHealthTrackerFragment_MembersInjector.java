/*
 * Sets the four injected dependencies of BabyTrackerHealthTrackerFragment: each static method
 * writes one argument straight into the matching field of the given fragment, so those fields must
 * be reachable from this package.
 */
package com.cyvafen.babytracker.presentation.fragment;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IBabyTrackerNavigationProvider;
import com.cyvafen.navigation.IDailyReminderNavigationProvider;

public final class BabyTrackerHealthTrackerFragment_MembersInjector {

  /**
   * The methods are independent and can run in any order; a repeat call overwrites the field, and
   * no null check is made on the argument.
   */
  public static void injectEventLogger(BabyTrackerHealthTrackerFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefsV2(BabyTrackerHealthTrackerFragment instance,
      IBabyPrefs babyPrefsV2) {
    instance.babyPrefsV2 = babyPrefsV2;
  }

  public static void injectDailyReminderNavigationProvider(BabyTrackerHealthTrackerFragment instance,
      IDailyReminderNavigationProvider dailyReminderNavigationProvider) {
    instance.dailyReminderNavigationProvider = dailyReminderNavigationProvider;
  }

  public static void injectBabyTrackerNavigationProvider(BabyTrackerHealthTrackerFragment instance,
      IBabyTrackerNavigationProvider babyTrackerNavigationProvider) {
    instance.babyTrackerNavigationProvider = babyTrackerNavigationProvider;
  }
}
