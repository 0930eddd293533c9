/*
 * Sets the fragment's eventLogger field directly to the given logger, with no null check.
 */
package com.cyvafen.menu.editPregnancy;

import com.cyvafen.analytics.IEventLogger;

public final class EditPregnancyFragment_MembersInjector {
  public static void injectEventLogger(EditPregnancyFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
