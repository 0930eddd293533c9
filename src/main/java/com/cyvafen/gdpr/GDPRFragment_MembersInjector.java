/*
 * Writes a navigator and an event logger straight into GDPRFragment's fields; the two setters are
 * independent of each other.
 */
package com.cyvafen.gdpr;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;

public final class GDPRFragment_MembersInjector {
  public static void injectNavigator(GDPRFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(GDPRFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
