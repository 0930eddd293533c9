/*
 * Stores the given IEventLogger in the eventLogger field of an InfographicFragment, without any
 * checks.
 */
package com.cyvafen.progress.infographic;

import com.cyvafen.analytics.IEventLogger;

public final class InfographicFragment_MembersInjector {
  public static void injectEventLogger(InfographicFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
