/*
 * Builds CatalogFavoritesViewModel objects for Dagger from six providers: the two coroutine
 * dispatchers, the favorites repository, a CompositeDisposable, the user-experience helper and the
 * store. The constructor and create() only keep the providers. Nothing is resolved until get()
 * runs; it pulls one value from each provider and hands them to newInstance(), which calls the
 * view model constructor.
 */
package com.cyvafen.catalog.v2.favorites;

import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogFavoritesViewModel_Factory implements Factory<CatalogFavoritesViewModel> {
  /**
   * Both dispatcher providers have the type CoroutineDispatcher, so the compiler cannot catch them
   * being swapped. The io one must stay first and the main one second in every call below.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  public CatalogFavoritesViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  /**
   * Each call resolves all six providers in declaration order and constructs a new view model. If
   * any provider throws, the exception propagates and no view model is made.
   */
  @Override
  public CatalogFavoritesViewModel get() {
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), favoritesRepositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get());
  }

  public static CatalogFavoritesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new CatalogFavoritesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, favoritesRepositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider);
  }

  /**
   * Takes values that are already resolved, skipping the providers, and passes them straight to
   * the constructor in the same order.
   */
  public static CatalogFavoritesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, IFavoritesRepository favoritesRepository,
      CompositeDisposable disposable, UserExperienceHelper userExperienceHelper,
      IVidasStore vidasStore) {
    return new CatalogFavoritesViewModel(ioDispatcher, mainDispatcher, favoritesRepository, disposable, userExperienceHelper, vidasStore);
  }
}
