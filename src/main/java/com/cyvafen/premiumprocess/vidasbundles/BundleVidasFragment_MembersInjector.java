/*
 * Sets the three dependency fields of a BundleVidasFragment, each static method writing its
 * argument unchecked into one field. Call order does not matter, a null argument stays null, and
 * the fields cannot be private.
 */
package com.cyvafen.premiumprocess.vidasbundles;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;

public final class BundleVidasFragment_MembersInjector {
  public static void injectHomePremiumProcessEvent(BundleVidasFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }

  public static void injectBillingRepository(BundleVidasFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectEventLogger(BundleVidasFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
