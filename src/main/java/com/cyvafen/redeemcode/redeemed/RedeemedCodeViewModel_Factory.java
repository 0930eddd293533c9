/*
 * Builds RedeemedCodeViewModel instances for Dagger from four providers. Each get() call asks
 * every provider for a value and passes the values, in constructor order, to newInstance. create
 * only wraps the providers. newInstance can be called directly when the four dependencies are
 * already in hand. The two CoroutineDispatcher providers share a type, so only their position
 * tells the I/O dispatcher from the main one.
 */
package com.cyvafen.redeemcode.redeemed;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RedeemedCodeViewModel_Factory implements Factory<RedeemedCodeViewModel> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public RedeemedCodeViewModel_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public RedeemedCodeViewModel get() {
    // Every call queries all four providers again, so whether two view models share a repository
    // or dispatcher depends on each provider's scoping, not on this factory.
    return newInstance(userPrefsV2Provider.get(), billingRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static RedeemedCodeViewModel_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new RedeemedCodeViewModel_Factory(userPrefsV2Provider, billingRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static RedeemedCodeViewModel newInstance(IUserPrefsV2 userPrefsV2,
      BillingRepository billingRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new RedeemedCodeViewModel(userPrefsV2, billingRepository, ioDispatcher, mainDispatcher);
  }
}
