/*
 * Assigns the event logger, ViewModelProvider.Factory and NPS event bus to a NpsBabyGaugeFragment
 * by writing each field directly; the three setters are independent and share no state, so they
 * may run in any order.
 */
package com.cyvafen.nps;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;

public final class NpsBabyGaugeFragment_MembersInjector {
  public static void injectEventLogger(NpsBabyGaugeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(NpsBabyGaugeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNpsEventBus(NpsBabyGaugeFragment instance, NpsEventBus npsEventBus) {
    instance.npsEventBus = npsEventBus;
  }
}
