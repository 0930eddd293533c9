/*
 * Builds CatalogActivitiesViewModel instances for dependency injection by holding one Provider per
 * constructor argument and resolving them only when an instance is requested. create wraps the
 * providers in a factory, and get asks each provider once and hands the results to newInstance.
 * newInstance calls the constructor directly, so it can also be used without providers.
 */
package com.cyvafen.catalog.v2.activities;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogActivitiesViewModel_Factory implements Factory<CatalogActivitiesViewModel> {
  /**
   * Both dispatcher providers have the type CoroutineDispatcher, so only their position in the
   * constructor and in newInstance keeps the IO and main dispatchers from being swapped.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  public CatalogActivitiesViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IVidasStore> vidasStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  @Override
  public CatalogActivitiesViewModel get() {
    // Every call runs all five providers and constructs a fresh view model; whether the
    // dependencies themselves are new or shared is up to each provider.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogActivitiesRepositoryProvider.get(), disposableProvider.get(), vidasStoreProvider.get());
  }

  public static CatalogActivitiesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IVidasStore> vidasStoreProvider) {
    // Adds nothing over the constructor; it is a static entry point that takes the same five
    // providers in the same order.
    return new CatalogActivitiesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogActivitiesRepositoryProvider, disposableProvider, vidasStoreProvider);
  }

  public static CatalogActivitiesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogActivitiesRepository catalogActivitiesRepository,
      CompositeDisposable disposable, IVidasStore vidasStore) {
    return new CatalogActivitiesViewModel(ioDispatcher, mainDispatcher, catalogActivitiesRepository, disposable, vidasStore);
  }
}
