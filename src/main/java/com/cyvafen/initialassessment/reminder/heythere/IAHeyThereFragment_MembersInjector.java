/*
 * Sets five dependencies on an existing IAHeyThereFragment, with one static method per field that
 * writes straight into it. The methods keep no state and do not depend on each other, so they can
 * run in any order, but each field stays unset until its own method has run.
 */
package com.cyvafen.initialassessment.reminder.heythere;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;

public final class IAHeyThereFragment_MembersInjector {
  /**
   * Each method overwrites its field without a null check. Passing null clears a value that was
   * set earlier, and calling twice keeps only the last value.
   */
  public static void injectEventLogger(IAHeyThereFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefs(IAHeyThereFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectIaService(IAHeyThereFragment instance, IAService iaService) {
    instance.iaService = iaService;
  }

  public static void injectSchedulerProvider(IAHeyThereFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMainNavProvider(IAHeyThereFragment instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }
}
