/*
 * Supplies the design-B PaywallViewModel from five Providers. The constructor and create keep the
 * providers without resolving them. get() resolves each one and hands the results to newInstance,
 * which calls the ViewModel constructor. Unlike the design-C factory, this one passes an event
 * logger rather than user preferences.
 */
package com.cyvafen.paywall.bdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so swapping them would still compile. Only their position in each argument list tells them
   * apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public PaywallViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Resolution runs left to right, from the io dispatcher to the billing repository. Every call
    // constructs a fresh PaywallViewModel.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), cyvafenExperienceProvider.get(), eventLoggerProvider.get(), billingRepositoryProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PaywallViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, cyvafenExperienceProvider, eventLoggerProvider, billingRepositoryProvider);
  }

  /**
   * Lets a caller build the ViewModel with concrete values, for example two different dispatchers
   * for the io and main slots. Keep the io dispatcher first and the main dispatcher second.
   */
  public static PaywallViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CyvafenExperience cyvafenExperience,
      IEventLogger eventLogger, BillingRepository billingRepository) {
    return new PaywallViewModel(ioDispatcher, mainDispatcher, cyvafenExperience, eventLogger, billingRepository);
  }
}
