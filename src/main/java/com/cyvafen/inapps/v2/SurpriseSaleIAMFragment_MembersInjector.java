/*
 * Writes a navigator and an event logger into a SurpriseSaleIAMFragment's fields, one static
 * method each, with no null checks and no required order.
 */
package com.cyvafen.inapps.v2;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;

public final class SurpriseSaleIAMFragment_MembersInjector {
  public static void injectNavigator(SurpriseSaleIAMFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(SurpriseSaleIAMFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
