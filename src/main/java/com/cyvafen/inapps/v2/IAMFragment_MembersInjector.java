/*
 * Three static setters assign a navigator, an event logger and a DorneTiaNavigation into fields of
 * a given IAMFragment. Each overwrites its field directly with no null check and no required
 * order.
 */
package com.cyvafen.inapps.v2;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.DorneTiaNavigation;

public final class IAMFragment_MembersInjector {
  public static void injectNavigator(IAMFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(IAMFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDorneTiaNavigation(IAMFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
