/*
 * Sets an AffiliatesFragment's navigator and event logger fields directly, one static setter each.
 * The setters do no null checks and need no particular order.
 */
package com.cyvafen.affiliate;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;

public final class AffiliatesFragment_MembersInjector {
  public static void injectNavigator(AffiliatesFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(AffiliatesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
