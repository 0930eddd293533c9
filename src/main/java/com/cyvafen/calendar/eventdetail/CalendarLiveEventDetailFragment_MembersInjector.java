/*
 * Puts dependencies into a CalendarLiveEventDetailFragment through seven static setters, and each
 * writes its argument straight into the matching field of the given instance. The setters share no
 * state and don't depend on each other, so they can be called in any order. Each one needs a
 * non-null instance, because writing a field through a null reference throws NullPointerException.
 * The values are not checked, so a null argument is stored as it is.
 */
package com.cyvafen.calendar.eventdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class CalendarLiveEventDetailFragment_MembersInjector {
  /**
   * A second call overwrites the logger stored earlier, so only the last value is kept.
   */
  public static void injectEventLogger(CalendarLiveEventDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNavigator(CalendarLiveEventDetailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOpenPPEventBus(CalendarLiveEventDetailFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectBillingRepository(CalendarLiveEventDetailFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectBabyPrefs(CalendarLiveEventDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectPremiumProcessNavigationProvider(CalendarLiveEventDetailFragment instance,
      IPremiumProcessNavigationProvider premiumProcessNavigationProvider) {
    instance.premiumProcessNavigationProvider = premiumProcessNavigationProvider;
  }

  /**
   * The fields are assigned directly, so they must stay visible to code in this package.
   */
  public static void injectDorneTiaNavigation(CalendarLiveEventDetailFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
