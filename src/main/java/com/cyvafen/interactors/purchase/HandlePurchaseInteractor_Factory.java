/*
 * Builds HandlePurchaseInteractor objects for the dependency graph from three providers: user
 * preferences, the payments service and a coroutine dispatcher. get() pulls one value from each
 * provider and passes them to newInstance, which calls the interactor constructor directly.
 * create() is the static way to wrap the providers in a factory. The factory keeps no state beyond
 * its final provider fields, so one factory can serve any number of get() calls.
 */
package com.cyvafen.interactors.purchase;

import com.cyvafen.api.CyvafenPaymentsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HandlePurchaseInteractor_Factory implements Factory<HandlePurchaseInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CyvafenPaymentsService> paymentsServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HandlePurchaseInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HandlePurchaseInteractor get() {
    // Arguments are evaluated left to right, so the preference provider is queried before the
    // payments and dispatcher providers. A null provider field fails here with
    // NullPointerException rather than at construction.
    return newInstance(userPrefsV2Provider.get(), paymentsServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static HandlePurchaseInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HandlePurchaseInteractor_Factory(userPrefsV2Provider, paymentsServiceProvider, ioDispatcherProvider);
  }

  public static HandlePurchaseInteractor newInstance(IUserPrefsV2 userPrefsV2,
      CyvafenPaymentsService paymentsService, CoroutineDispatcher ioDispatcher) {
    return new HandlePurchaseInteractor(userPrefsV2, paymentsService, ioDispatcher);
  }
}
