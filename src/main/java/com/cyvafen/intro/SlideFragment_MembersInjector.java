/*
 * Stores the given event logger straight into a SlideFragment's eventLogger field.
 */
package com.cyvafen.intro;

import com.cyvafen.analytics.IEventLogger;

public final class SlideFragment_MembersInjector {
  public static void injectEventLogger(SlideFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
