/*
 * Produces GetAgesInteractor objects for Dagger from user prefs, the V4 catalog service and a
 * coroutine dispatcher. create() and the constructor keep the providers unresolved. Each get()
 * call resolves all three and builds a new interactor through newInstance().
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAgesInteractor_Factory implements Factory<GetAgesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAgesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAgesInteractor get() {
    // The three providers are resolved left to right on every call, and the values are handed
    // straight to newInstance() without any checks.
    return newInstance(userPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetAgesInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAgesInteractor_Factory(userPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Unlike the others, this interactor takes no baby prefs, so only three values are needed to
   * build it.
   */
  public static GetAgesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetAgesInteractor(userPrefsV2, catalogServiceV4, ioDispatcher);
  }
}
