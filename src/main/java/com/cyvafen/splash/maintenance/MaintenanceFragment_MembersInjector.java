/*
 * Writes the supplied event logger directly into a MaintenanceFragment's field, overwriting any
 * earlier value.
 */
package com.cyvafen.splash.maintenance;

import com.cyvafen.analytics.IEventLogger;

public final class MaintenanceFragment_MembersInjector {
  public static void injectEventLogger(MaintenanceFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

}
