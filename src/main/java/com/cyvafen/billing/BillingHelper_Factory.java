/*
 * Builds BillingHelper instances for Dagger from nine providers: the billing client, payments
 * service, two user preference stores, family and billing preferences, scheduler provider,
 * navigator and event logger. get() resolves every provider once per call and hands all nine
 * values to the constructor through newInstance. No fields are set after construction. create()
 * and newInstance() are static routes to the same wiring for callers that hold providers or ready
 * values.
 */
package com.cyvafen.billing;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.CyvafenPaymentsService;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.rxplaybilling.RxBillingClient;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingHelper_Factory implements Factory<BillingHelper> {
  private final Provider<RxBillingClient> rxBillingClientProvider;

  private final Provider<CyvafenPaymentsService> paymentsServiceProvider;

  /**
   * IUserPrefs and IUserPrefsV2 are separate types and both are passed, so each needs its own
   * binding in the graph.
   */
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IFamilyPrefs> familyPrefProvider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<INavigator> navigatorProvider;

  /**
   * Passed as a constructor argument here, so BillingHelper can use the logger during
   * construction.
   */
  private final Provider<IEventLogger> eventLoggerProvider;

  public BillingHelper_Factory(Provider<RxBillingClient> rxBillingClientProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IFamilyPrefs> familyPrefProvider, Provider<IBillingPrefs> billingPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<INavigator> navigatorProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.rxBillingClientProvider = rxBillingClientProvider;
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.familyPrefProvider = familyPrefProvider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves all nine providers on every call and returns a new BillingHelper; sharing of the
   * underlying objects depends only on how each provider is scoped.
   */
  @Override
  public BillingHelper get() {
    // Values are fetched in constructor parameter order; swapping two arguments of the same type
    // would compile but miswire the helper.
    return newInstance(rxBillingClientProvider.get(), paymentsServiceProvider.get(), userPrefsProvider.get(), userPrefsV2Provider.get(), familyPrefProvider.get(), billingPrefsProvider.get(), schedulerProvider.get(), navigatorProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, accepting the nine providers in the same order.
   */
  public static BillingHelper_Factory create(Provider<RxBillingClient> rxBillingClientProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IFamilyPrefs> familyPrefProvider, Provider<IBillingPrefs> billingPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<INavigator> navigatorProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new BillingHelper_Factory(rxBillingClientProvider, paymentsServiceProvider, userPrefsProvider, userPrefsV2Provider, familyPrefProvider, billingPrefsProvider, schedulerProvider, navigatorProvider, eventLoggerProvider);
  }

  /**
   * Builds a BillingHelper straight from resolved values, with no providers involved, and forwards
   * every argument unchanged.
   */
  public static BillingHelper newInstance(RxBillingClient rxBillingClient,
      CyvafenPaymentsService paymentsService, IUserPrefs userPrefs, IUserPrefsV2 userPrefsV2,
      IFamilyPrefs familyPref, IBillingPrefs billingPrefs, SchedulerProvider schedulerProvider,
      INavigator navigator, IEventLogger eventLogger) {
    return new BillingHelper(rxBillingClient, paymentsService, userPrefs, userPrefsV2, familyPref, billingPrefs, schedulerProvider, navigator, eventLogger);
  }
}
