/*
 * Sets the two injected dependencies of BabyTrackerNavHomeFragment, the event logger and the
 * health-change event bus, by writing each argument directly into the fragment's field of the same
 * name.
 */
package com.cyvafen.babytracker.presentation.fragment;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus;

public final class BabyTrackerNavHomeFragment_MembersInjector {

  public static void injectEventLogger(BabyTrackerNavHomeFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectLastHealthChangeEventBus(BabyTrackerNavHomeFragment instance,
      LastHealthChangeEventBus lastHealthChangeEventBus) {
    instance.lastHealthChangeEventBus = lastHealthChangeEventBus;
  }
}
