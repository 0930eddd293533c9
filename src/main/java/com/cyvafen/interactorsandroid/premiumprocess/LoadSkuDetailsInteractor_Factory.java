/*
 * Supplies LoadSkuDetailsInteractor objects built from an RxBillingClient and a SchedulerProvider
 * taken from two stored providers. Construction only records the providers; each get() resolves
 * them and returns a new interactor. The static create() and newInstance() offer the same two
 * steps without an existing factory instance.
 */
package com.cyvafen.interactorsandroid.premiumprocess;

import com.cyvafen.rxplaybilling.RxBillingClient;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSkuDetailsInteractor_Factory implements Factory<LoadSkuDetailsInteractor> {
  private final Provider<RxBillingClient> rxBillingClientProvider;

  /**
   * Holds a Provider of SchedulerProvider, so get() first unwraps this provider to obtain the
   * SchedulerProvider object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public LoadSkuDetailsInteractor_Factory(Provider<RxBillingClient> rxBillingClientProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.rxBillingClientProvider = rxBillingClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadSkuDetailsInteractor get() {
    // The billing client provider is queried before the scheduler provider, matching the
    // constructor order of LoadSkuDetailsInteractor.
    return newInstance(rxBillingClientProvider.get(), schedulerProvider.get());
  }

  public static LoadSkuDetailsInteractor_Factory create(
      Provider<RxBillingClient> rxBillingClientProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LoadSkuDetailsInteractor_Factory(rxBillingClientProvider, schedulerProvider);
  }

  public static LoadSkuDetailsInteractor newInstance(RxBillingClient rxBillingClient,
      SchedulerProvider schedulerProvider) {
    return new LoadSkuDetailsInteractor(rxBillingClient, schedulerProvider);
  }
}
