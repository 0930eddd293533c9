/*
 * Builds GetArticlesCollectionPaginatedInteractor objects for Dagger from user prefs, baby prefs,
 * the V4 catalog service and a coroutine dispatcher. The constructor and create() store the four
 * providers without resolving them. get() resolves each one in declaration order and passes the
 * values to newInstance(), which is the only caller of the interactor constructor. Calling
 * newInstance() directly allows construction with ready-made values.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArticlesCollectionPaginatedInteractor_Factory implements Factory<GetArticlesCollectionPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArticlesCollectionPaginatedInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArticlesCollectionPaginatedInteractor get() {
    // A fresh resolution of all four providers happens on every call. If any of them throws, no
    // interactor is returned.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetArticlesCollectionPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArticlesCollectionPaginatedInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Argument order (user prefs, baby prefs, service, dispatcher) must stay in step with the
   * interactor constructor and with the call in get().
   */
  public static GetArticlesCollectionPaginatedInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetArticlesCollectionPaginatedInteractor(userPrefsV2, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
