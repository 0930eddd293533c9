/*
 * Dagger factory that builds a MainPurchasesViewModel from a NetworkUtils, a BillingRepository and
 * a coroutine dispatcher. It keeps one Provider per dependency, resolves all three only when get
 * runs, and passes them to newInstance in constructor order.
 */
package com.cyvafen.appkinedu.ui.main;

import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainPurchasesViewModel_Factory implements Factory<MainPurchasesViewModel> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MainPurchasesViewModel_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainPurchasesViewModel get() {
    // The providers are queried left to right, starting with the network utilities; a failure in
    // one stops the later ones, and each call returns a new view model.
    return newInstance(networkUtilsProvider.get(), billingRepositoryProvider.get(),
        ioDispatcherProvider.get());
  }

  /**
   * This returns a new factory on each call, unlike a dependency-free factory that shares a single
   * instance.
   */
  public static MainPurchasesViewModel_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainPurchasesViewModel_Factory(networkUtilsProvider, billingRepositoryProvider,
        ioDispatcherProvider);
  }

  public static MainPurchasesViewModel newInstance(NetworkUtils networkUtils,
      BillingRepository billingRepository, CoroutineDispatcher ioDispatcher) {
    return new MainPurchasesViewModel(networkUtils, billingRepository, ioDispatcher);
  }
}
