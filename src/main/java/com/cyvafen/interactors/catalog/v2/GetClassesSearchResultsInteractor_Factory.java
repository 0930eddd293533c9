/*
 * Creates GetClassesSearchResultsInteractor objects for Dagger from user prefs, baby prefs, the V4
 * catalog service, a coroutine dispatcher and a search result transformer. The constructor and
 * create() only store the providers. get() resolves them in field order and passes the values to
 * newInstance(), the sole caller of the interactor constructor. Here the dispatcher comes before
 * the transformer, which is the reverse of the activities search factory.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetClassesSearchResultsInteractor_Factory implements Factory<GetClassesSearchResultsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The transformer provider is last here. This order has to match the interactor constructor, not
   * the order used by sibling factories.
   */
  private final Provider<SearchResultTransformer> transformerProvider;

  public GetClassesSearchResultsInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchResultTransformer> transformerProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public GetClassesSearchResultsInteractor get() {
    // All five providers are resolved on every call, left to right. If one throws, the providers
    // after it are not asked and no interactor is produced.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get(), transformerProvider.get());
  }

  public static GetClassesSearchResultsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchResultTransformer> transformerProvider) {
    return new GetClassesSearchResultsInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider, transformerProvider);
  }

  /**
   * Direct construction path for callers that already hold the five values. The parameter order
   * must follow the interactor constructor, and get() relies on the same order.
   */
  public static GetClassesSearchResultsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher,
      SearchResultTransformer transformer) {
    return new GetClassesSearchResultsInteractor(userPrefsV2, babyPrefs, catalogServiceV4, ioDispatcher, transformer);
  }
}
