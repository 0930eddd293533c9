/*
 * Supplies GetCollectionsByInterestInteractor objects through Dagger's Factory interface. It keeps
 * providers for user prefs, baby prefs, the catalog service and a coroutine dispatcher. It
 * resolves them only when get() is called, then passes the results to newInstance, which calls the
 * interactor's constructor. The factory holds no other state.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionsByInterestInteractor_Factory implements Factory<GetCollectionsByInterestInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public GetCollectionsByInterestInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionsByInterestInteractor get() {
    // Each call builds a new interactor, and this factory caches none. Whether the prefs, service
    // or dispatcher are shared between interactors depends on what the providers return.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetCollectionsByInterestInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionsByInterestInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * The arguments are passed positionally, so their order must match the interactor constructor:
   * user prefs, baby prefs, catalog service, then the IO dispatcher.
   */
  public static GetCollectionsByInterestInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetCollectionsByInterestInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
