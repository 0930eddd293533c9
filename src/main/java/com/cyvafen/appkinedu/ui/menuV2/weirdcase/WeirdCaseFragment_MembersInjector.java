/*
 * Assigns the supplied IEventLogger to a WeirdCaseFragment's eventLogger field, and a null
 * argument is stored unchanged.
 */
package com.cyvafen.appkinedu.ui.menuV2.weirdcase;

import com.cyvafen.analytics.IEventLogger;

public final class WeirdCaseFragment_MembersInjector {
  public static void injectEventLogger(WeirdCaseFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
