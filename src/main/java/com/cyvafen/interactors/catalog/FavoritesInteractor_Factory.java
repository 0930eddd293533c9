/*
 * Creates FavoritesInteractor objects from user prefs, baby prefs, the catalog service and an IO
 * coroutine dispatcher. The factory keeps only providers. Each get() fetches one value from each
 * provider in turn and passes them to newInstance. Because newInstance is static and takes plain
 * values, it can build the interactor without any provider.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CatalogService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FavoritesInteractor_Factory implements Factory<FavoritesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  /**
   * Provides the CoroutineDispatcher that the interactor receives as its IO dispatcher. This
   * factory only forwards it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FavoritesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogService> catalogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceProvider = catalogServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FavoritesInteractor get() {
    // If any provider's get() throws, the exception propagates out of this method and no
    // FavoritesInteractor is created.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static FavoritesInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogService> catalogServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FavoritesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceProvider, ioDispatcherProvider);
  }

  /**
   * Arguments are forwarded in the same order to the FavoritesInteractor constructor. This is the
   * only constructor call in the file.
   */
  public static FavoritesInteractor newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      CatalogService catalogService, CoroutineDispatcher ioDispatcher) {
    return new FavoritesInteractor(userPrefsV2, babyPrefs, catalogService, ioDispatcher);
  }
}
