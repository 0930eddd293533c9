/*
 * Builds SearchExploreCatalogInteractor from the catalog service, user prefs, baby prefs and a
 * SearchItemEntryToContentListTransformer. An instance of
 * SearchItemEntryToContentListTransformer_Factory can serve as that transformer provider. get()
 * resolves the four providers in order and hands them to newInstance, which calls the interactor
 * constructor.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CatalogService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchExploreCatalogInteractor_Factory implements Factory<SearchExploreCatalogInteractor> {
  /**
   * Resolved first on every get(), before the prefs providers, which mirrors
   * GetExploreSearchConfigurationInteractor_Factory.
   */
  private final Provider<CatalogService> serviceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * This provider takes the search-specific transformer, not ItemEntryToContentListTransformer.
   */
  private final Provider<SearchItemEntryToContentListTransformer> contentTransformerProvider;

  public SearchExploreCatalogInteractor_Factory(Provider<CatalogService> serviceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SearchItemEntryToContentListTransformer> contentTransformerProvider) {
    this.serviceProvider = serviceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.contentTransformerProvider = contentTransformerProvider;
  }

  @Override
  public SearchExploreCatalogInteractor get() {
    // Every call resolves the providers again and returns a new interactor. An exception from any
    // provider propagates, and no interactor is built.
    return newInstance(serviceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), contentTransformerProvider.get());
  }

  public static SearchExploreCatalogInteractor_Factory create(
      Provider<CatalogService> serviceProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SearchItemEntryToContentListTransformer> contentTransformerProvider) {
    return new SearchExploreCatalogInteractor_Factory(serviceProvider, userPrefsV2Provider, babyPrefsProvider, contentTransformerProvider);
  }

  /**
   * The argument order follows the constructor exactly: service, user prefs, baby prefs,
   * transformer.
   */
  public static SearchExploreCatalogInteractor newInstance(CatalogService service,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      SearchItemEntryToContentListTransformer contentTransformer) {
    return new SearchExploreCatalogInteractor(service, userPrefsV2, babyPrefs, contentTransformer);
  }
}
