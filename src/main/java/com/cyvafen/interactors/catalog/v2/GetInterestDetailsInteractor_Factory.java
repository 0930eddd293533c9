/*
 * Builds GetInterestDetailsInteractor objects from three providers: user prefs, a CatalogServiceV4
 * held in serviceProvider, and a coroutine dispatcher. get() resolves them and forwards the values
 * to newInstance, which calls the interactor constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInterestDetailsInteractor_Factory implements Factory<GetInterestDetailsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Supplies the catalog service that fills the interactor's second constructor argument.
   */
  private final Provider<CatalogServiceV4> serviceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetInterestDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.serviceProvider = serviceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInterestDetailsInteractor get() {
    // Resolves the providers in parameter order and returns a new interactor each time, with no
    // caching.
    return newInstance(userPrefsProvider.get(), serviceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetInterestDetailsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CatalogServiceV4> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInterestDetailsInteractor_Factory(userPrefsProvider, serviceProvider, ioDispatcherProvider);
  }

  /**
   * Argument order matches the interactor constructor: user prefs, catalog service, dispatcher.
   */
  public static GetInterestDetailsInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 service, CoroutineDispatcher ioDispatcher) {
    return new GetInterestDetailsInteractor(userPrefs, service, ioDispatcher);
  }
}
