/*
 * Supplies PurchaseFlowInteractor objects from five providers: the billing client, the scheduler
 * provider, price preferences, IMktPrefs and the event logger. Only providers are stored at
 * construction; each get() resolves all five in declaration order and builds a new interactor
 * through newInstance. The same positional order runs through the constructor, create(), get() and
 * newInstance().
 */
package com.cyvafen.interactorsandroid.premiumprocess;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IPricesPrefs;
import com.cyvafen.rxplaybilling.RxBillingClient;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFlowInteractor_Factory implements Factory<PurchaseFlowInteractor> {
  private final Provider<RxBillingClient> rxBillingClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IPricesPrefs> pricesPrefsProvider;

  /**
   * Supplies the IMktPrefs value and keeps the name mtkPrefsProvider; in the other billing factory
   * the same type is held as mktPrefsProvider.
   */
  private final Provider<IMktPrefs> mtkPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Records the providers unchecked; a null one only fails when get() calls it.
   */
  public PurchaseFlowInteractor_Factory(Provider<RxBillingClient> rxBillingClientProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IPricesPrefs> pricesPrefsProvider,
      Provider<IMktPrefs> mtkPrefsProvider, Provider<IEventLogger> eventLoggerProvider) {
    this.rxBillingClientProvider = rxBillingClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.pricesPrefsProvider = pricesPrefsProvider;
    this.mtkPrefsProvider = mtkPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PurchaseFlowInteractor get() {
    // Each call produces a distinct PurchaseFlowInteractor, and each provider is asked again, so
    // providers that return new objects give every interactor its own dependencies.
    return newInstance(rxBillingClientProvider.get(), schedulerProvider.get(), pricesPrefsProvider.get(), mtkPrefsProvider.get(), eventLoggerProvider.get());
  }

  public static PurchaseFlowInteractor_Factory create(
      Provider<RxBillingClient> rxBillingClientProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IPricesPrefs> pricesPrefsProvider,
      Provider<IMktPrefs> mtkPrefsProvider, Provider<IEventLogger> eventLoggerProvider) {
    return new PurchaseFlowInteractor_Factory(rxBillingClientProvider, schedulerProvider, pricesPrefsProvider, mtkPrefsProvider, eventLoggerProvider);
  }

  /**
   * Constructs the interactor directly from the five given values, bypassing provider lookup.
   */
  public static PurchaseFlowInteractor newInstance(RxBillingClient rxBillingClient,
      SchedulerProvider schedulerProvider, IPricesPrefs pricesPrefs, IMktPrefs mtkPrefs,
      IEventLogger eventLogger) {
    return new PurchaseFlowInteractor(rxBillingClient, schedulerProvider, pricesPrefs, mtkPrefs, eventLogger);
  }
}
