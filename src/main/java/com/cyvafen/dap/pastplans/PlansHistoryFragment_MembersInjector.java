/*
 * Static helpers that set PlansHistoryFragment's four injected fields. Each one assigns its
 * argument directly, without any check, so the target fields must stay reachable from this
 * package.
 */
package com.cyvafen.dap.pastplans;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;

public final class PlansHistoryFragment_MembersInjector {
  public static void injectEventLogger(PlansHistoryFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOnPremiumProcessNavigationProvider(PlansHistoryFragment instance,
      IPremiumProcessNavigationProvider onPremiumProcessNavigationProvider) {
    instance.onPremiumProcessNavigationProvider = onPremiumProcessNavigationProvider;
  }

  public static void injectUserPrefs(PlansHistoryFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Nothing here orders the four calls, so each field stays null until its own call has run.
   */
  public static void injectPresenter(PlansHistoryFragment instance, PlansHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
