/*
 * Supplies IPaymentEventHelper values for Dagger. Each get() call fetches a PaymentEventHelper
 * from the wrapped provider, passes it through AnalyticsModule.providePaymentEventHelper, and
 * returns the result only after a null check. The module and provider are fixed at construction
 * and never reassigned.
 */
package com.cyvafen.analyticsandroid;

import com.cyvafen.analytics.IPaymentEventHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidePaymentEventHelperFactory implements Provider<IPaymentEventHelper> {
  private final AnalyticsModule module;

  private final Provider<PaymentEventHelper> helperProvider;

  public AnalyticsModule_ProvidePaymentEventHelperFactory(AnalyticsModule module,
      Provider<PaymentEventHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IPaymentEventHelper get() {
    // The helper is fetched afresh from helperProvider on each call; whether that yields the same
    // object depends on that provider's own scoping.
    return providePaymentEventHelper(module, helperProvider.get());
  }

  /**
   * Throws instead of returning when the module method yields null.
   */
  public static IPaymentEventHelper providePaymentEventHelper(AnalyticsModule module,
      PaymentEventHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentEventHelper(helper));
  }
}
