/*
 * Supplies DeepLinkViewModel instances. get() pulls a billing repository and two coroutine
 * dispatchers from the providers stored at construction and hands them to newInstance, which calls
 * the view model constructor.
 */
package com.cyvafen.deeplink;

import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DeepLinkViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    // The I/O and main dispatcher providers have the same type, so only their position tells them
    // apart, and I/O must come before main to match newInstance. Every call requests new values,
    // so any sharing of instances depends on the providers themselves.
    return newInstance(billingRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DeepLinkViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DeepLinkViewModel_Factory(billingRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static DeepLinkViewModel newInstance(BillingRepository billingRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new DeepLinkViewModel(billingRepository, ioDispatcher, mainDispatcher);
  }
}
