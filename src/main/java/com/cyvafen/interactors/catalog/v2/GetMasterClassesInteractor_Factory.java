/*
 * Builds GetMasterClassesInteractor from three providers. create wraps the providers in a factory,
 * and each get call pulls one value from every provider and passes them to newInstance, which
 * calls the constructor. newInstance can also be called directly with values already in hand,
 * skipping the providers.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMasterClassesInteractor_Factory implements Factory<GetMasterClassesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetMasterClassesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetMasterClassesInteractor get() {
    // Providers are read at each call, not when the factory is built, so a provider that returns
    // fresh objects gives each interactor its own dependencies.
    return newInstance(userPrefsV2Provider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetMasterClassesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMasterClassesInteractor_Factory(userPrefsV2Provider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the interactor constructor: preferences, catalog service, then the
   * IO dispatcher.
   */
  public static GetMasterClassesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetMasterClassesInteractor(userPrefsV2, catalogServiceV4, ioDispatcher);
  }
}
