/*
 * Creates BillingViewModel instances from four Providers. get() resolves them and forwards the
 * values through newInstance to the ViewModel constructor. Here the billing repository comes
 * first, ahead of the two dispatchers. This differs from the paywall ViewModel factories, so
 * arguments cannot be copied positionally between them.
 */
package com.cyvafen.paywall.core;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * This field and mainDispatcherProvider share the type Provider<CoroutineDispatcher>. Exchanging
   * them anywhere in this class would compile unnoticed.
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
    // Each call resolves all four providers once and returns a new BillingViewModel.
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
   * Argument order is repository, io dispatcher, main dispatcher, then event logger, matching the
   * ViewModel constructor.
   */
  public static BillingViewModel newInstance(BillingRepository billingRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      IEventLogger eventLogger) {
    return new BillingViewModel(billingRepository, ioDispatcher, mainDispatcher, eventLogger);
  }
}
