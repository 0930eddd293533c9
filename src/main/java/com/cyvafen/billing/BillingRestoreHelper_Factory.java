/*
 * Builds BillingRestoreHelper instances for Dagger from eight providers. It wires the same
 * dependencies as BillingHelper_Factory except IUserPrefs, which the restore helper does not take.
 * get() resolves each provider once per call and passes all eight values to the constructor
 * through newInstance, with nothing injected afterwards. create() and newInstance() expose the
 * same wiring statically for provider-based or value-based callers.
 */
package com.cyvafen.billing;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.CyvafenPaymentsService;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.rxplaybilling.RxBillingClient;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRestoreHelper_Factory implements Factory<BillingRestoreHelper> {
  private final Provider<RxBillingClient> rxBillingClientProvider;

  private final Provider<CyvafenPaymentsService> paymentsServiceProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  /**
   * Only the newer user preferences type is needed here; there is no IUserPrefs provider.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<INavigator> navigatorProvider;

  /**
   * Supplied through the constructor, so the logger is available as soon as the restore helper
   * exists.
   */
  private final Provider<IEventLogger> eventLoggerProvider;

  public BillingRestoreHelper_Factory(Provider<RxBillingClient> rxBillingClientProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBillingPrefs> billingPrefsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<INavigator> navigatorProvider, Provider<IEventLogger> eventLoggerProvider) {
    this.rxBillingClientProvider = rxBillingClientProvider;
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves all eight providers on every call, so each invocation yields a new
   * BillingRestoreHelper built from the current provider values.
   */
  @Override
  public BillingRestoreHelper get() {
    // Values are fetched in constructor parameter order, which newInstance forwards unchanged to
    // the constructor.
    return newInstance(rxBillingClientProvider.get(), paymentsServiceProvider.get(), familyPrefsProvider.get(), userPrefsV2Provider.get(), billingPrefsProvider.get(), schedulerProvider.get(), navigatorProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the eight providers in the same order.
   */
  public static BillingRestoreHelper_Factory create(
      Provider<RxBillingClient> rxBillingClientProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBillingPrefs> billingPrefsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<INavigator> navigatorProvider, Provider<IEventLogger> eventLoggerProvider) {
    return new BillingRestoreHelper_Factory(rxBillingClientProvider, paymentsServiceProvider, familyPrefsProvider, userPrefsV2Provider, billingPrefsProvider, schedulerProvider, navigatorProvider, eventLoggerProvider);
  }

  /**
   * Builds the restore helper directly from resolved values; every argument goes to the
   * constructor as given.
   */
  public static BillingRestoreHelper newInstance(RxBillingClient rxBillingClient,
      CyvafenPaymentsService paymentsService, IFamilyPrefs familyPrefs,
      IUserPrefsV2 userPrefsV2, IBillingPrefs billingPrefs, SchedulerProvider schedulerProvider,
      INavigator navigator, IEventLogger eventLogger) {
    return new BillingRestoreHelper(rxBillingClient, paymentsService, familyPrefs, userPrefsV2, billingPrefs, schedulerProvider, navigator, eventLogger);
  }
}
