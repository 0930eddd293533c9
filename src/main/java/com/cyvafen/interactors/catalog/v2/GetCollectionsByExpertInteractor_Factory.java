/*
 * Builds GetCollectionsByExpertInteractor objects for Dagger. The four providers given at
 * construction are kept in final fields. Each get() call reads one value from every provider and
 * passes those values to newInstance, which runs the interactor's constructor. The public
 * constructor and create build the same factory.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionsByExpertInteractor_Factory implements Factory<GetCollectionsByExpertInteractor> {
  /**
   * Stored as given, without a null check, so a null provider fails only later, when get() calls
   * it.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCollectionsByExpertInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionsByExpertInteractor get() {
    // The providers are read left to right in constructor-parameter order. If one throws, the call
    // stops before any later provider is read, and no interactor is built.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetCollectionsByExpertInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionsByExpertInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the interactor without
   * any providers or a factory instance.
   */
  public static GetCollectionsByExpertInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetCollectionsByExpertInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
