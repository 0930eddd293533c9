/*
 * Creates LoadPrenatalCollectionActivitiesInteractor from five providers: user prefs, the v4
 * catalog service, baby prefs, a SearchActivityItemTransformer from the v2 package and an IO
 * coroutine dispatcher. The constructor and create only store those providers. Each get() asks
 * every provider for a value in that order and passes the results to newInstance, which calls the
 * interactor constructor. Callers holding the five values can use newInstance on its own.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.catalog.v2.SearchActivityItemTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadPrenatalCollectionActivitiesInteractor_Factory implements Factory<LoadPrenatalCollectionActivitiesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Typed CatalogServiceV4, unlike the CatalogService used by the other catalog factories in this
   * package.
   */
  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Provides the SearchActivityItemTransformer. This field is resolved fourth, after both prefs
   * and the service.
   */
  private final Provider<SearchActivityItemTransformer> transformerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadPrenatalCollectionActivitiesInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SearchActivityItemTransformer> transformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.transformerProvider = transformerProvider;
    // All five assignments must match their parameters. Because the types differ, mixing up
    // providers is caught at compile time, not at runtime.
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadPrenatalCollectionActivitiesInteractor get() {
    // If the dispatcher provider throws, four providers have already been called and no interactor
    // is returned. Otherwise each call yields a new instance.
    return newInstance(userPrefsProvider.get(), catalogServiceV4Provider.get(), babyPrefsProvider.get(), transformerProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadPrenatalCollectionActivitiesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SearchActivityItemTransformer> transformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadPrenatalCollectionActivitiesInteractor_Factory(userPrefsProvider, catalogServiceV4Provider, babyPrefsProvider, transformerProvider, ioDispatcherProvider);
  }

  /**
   * Static and provider-free, so it builds the interactor from values already in hand.
   */
  public static LoadPrenatalCollectionActivitiesInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 catalogServiceV4, IBabyPrefs babyPrefs,
      SearchActivityItemTransformer transformer, CoroutineDispatcher ioDispatcher) {
    return new LoadPrenatalCollectionActivitiesInteractor(userPrefs, catalogServiceV4, babyPrefs, transformer, ioDispatcher);
  }
}
