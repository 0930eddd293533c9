/*
 * Supplies Dagger with BillingViewModel instances. get() resolves the billing repository, both
 * dispatchers and the event logger from their providers, in constructor order. It then passes them
 * to newInstance, which invokes the view model constructor.
 */
package com.cyvafen.premiumprocess.core;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * This provider and mainDispatcherProvider have the same type, so only argument position tells
   * them apart, and a swapped pair still compiles.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public BillingViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public BillingViewModel get() {
    // Each call resolves all four providers afresh and returns a new view model.
    return newInstance(billingRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), eventLoggerProvider.get());
  }

  public static BillingViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new BillingViewModel_Factory(billingRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, eventLoggerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds. The parameter order must
   * match the BillingViewModel constructor.
   */
  public static BillingViewModel newInstance(BillingRepository billingRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      IEventLogger eventLogger) {
    return new BillingViewModel(billingRepository, ioDispatcher, mainDispatcher, eventLogger);
  }
}
