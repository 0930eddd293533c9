/*
 * Supplies GetActivitiesSearchResultsInteractor instances through Dagger's Factory interface from
 * five dependencies: user prefs, baby prefs, the V4 catalog service, a search result transformer
 * and a coroutine dispatcher. The constructor and create() only store providers, so nothing is
 * resolved until get() runs. get() resolves all five in argument order and forwards the values to
 * newInstance(), which calls the interactor constructor. Callers that already hold the values can
 * call newInstance() directly and skip the providers.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActivitiesSearchResultsInteractor_Factory implements Factory<GetActivitiesSearchResultsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<SearchResultTransformer> searchResultTransformerProvider;

  /**
   * The dispatcher is passed through unchanged, so which dispatcher the interactor receives
   * depends only on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetActivitiesSearchResultsInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.searchResultTransformerProvider = searchResultTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetActivitiesSearchResultsInteractor get() {
    // Java evaluates these get() calls left to right, so if one provider throws, the later ones
    // are never asked and no interactor is built. Each call resolves all five providers again.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), searchResultTransformerProvider.get(), ioDispatcherProvider.get());
  }

  public static GetActivitiesSearchResultsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetActivitiesSearchResultsInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, searchResultTransformerProvider, ioDispatcherProvider);
  }

  /**
   * Takes already resolved values, so a test or a component can build the interactor without any
   * providers. It adds no checks, so null arguments reach the constructor unchanged.
   */
  public static GetActivitiesSearchResultsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4,
      SearchResultTransformer searchResultTransformer, CoroutineDispatcher ioDispatcher) {
    return new GetActivitiesSearchResultsInteractor(userPrefsV2, babyPrefs, catalogServiceV4, searchResultTransformer, ioDispatcher);
  }
}
