/*
 * Writes a supplied IEventLogger straight into an NpsFragment's eventLogger field, replacing
 * whatever it held before.
 */
package com.cyvafen.nps;

import com.cyvafen.analytics.IEventLogger;

public final class NpsFragment_MembersInjector {
  public static void injectEventLogger(NpsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
