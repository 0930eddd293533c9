/*
 * Builds GetExploreArticlesPaginatedInteractor objects from three providers: user prefs, the
 * catalog service and a coroutine dispatcher. It takes no baby-prefs dependency. get() resolves
 * the three providers and passes them to newInstance, which calls the interactor constructor in
 * the same order.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetExploreArticlesPaginatedInteractor_Factory implements Factory<GetExploreArticlesPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the three providers. Resolution waits until get().
   */
  public GetExploreArticlesPaginatedInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetExploreArticlesPaginatedInteractor get() {
    // Reads the three providers in parameter order and returns a fresh interactor on every call.
    return newInstance(userPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetExploreArticlesPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetExploreArticlesPaginatedInteractor_Factory(userPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Takes its arguments in the interactor constructor's order: user prefs, catalog service, then
   * the dispatcher.
   */
  public static GetExploreArticlesPaginatedInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetExploreArticlesPaginatedInteractor(userPrefs, catalogServiceV4, ioDispatcher);
  }
}
