/*
 * Builds GetCollectionActivitiesInteractor objects for Dagger from the V4 catalog service, user
 * prefs, a search result transformer, baby prefs and a coroutine dispatcher. The constructor and
 * create() store providers without resolving them. get() resolves all five per call and passes
 * them to newInstance(), which calls the interactor constructor. The catalog service comes first
 * here, unlike the other catalog factories, where user prefs lead.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionActivitiesInteractor_Factory implements Factory<GetCollectionActivitiesInteractor> {
  /**
   * Declared first because the interactor constructor takes the catalog service as its first
   * argument.
   */
  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<SearchResultTransformer> transformerProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCollectionActivitiesInteractor_Factory(
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SearchResultTransformer> transformerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.transformerProvider = transformerProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionActivitiesInteractor get() {
    // Every call resolves the five providers in this order and creates a new interactor. A
    // throwing provider aborts the call before the remaining providers are resolved.
    return newInstance(catalogServiceV4Provider.get(), userPrefsV2Provider.get(), transformerProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCollectionActivitiesInteractor_Factory create(
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SearchResultTransformer> transformerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionActivitiesInteractor_Factory(catalogServiceV4Provider, userPrefsV2Provider, transformerProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Used by get() and usable directly with concrete values. Any change to the interactor
   * constructor's parameter order must be mirrored here, in create() and in get().
   */
  public static GetCollectionActivitiesInteractor newInstance(
      CatalogServiceV4 catalogServiceV4, IUserPrefsV2 userPrefsV2,
      SearchResultTransformer transformer, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetCollectionActivitiesInteractor(catalogServiceV4, userPrefsV2, transformer, babyPrefs, ioDispatcher);
  }
}
