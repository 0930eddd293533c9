/*
 * Sets the event logger, user prefs, IAService and scheduler provider on an IAReminderSetFragment
 * by direct field assignment, one static method each. No view model factory is injected, so the
 * service object is handed to the fragment itself.
 */
package com.cyvafen.initialassessment.reminder;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

public final class IAReminderSetFragment_MembersInjector {
  public static void injectEventLogger(IAReminderSetFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefs(IAReminderSetFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectIaService(IAReminderSetFragment instance, IAService iaService) {
    instance.iaService = iaService;
  }

  public static void injectSchedulerProvider(IAReminderSetFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
