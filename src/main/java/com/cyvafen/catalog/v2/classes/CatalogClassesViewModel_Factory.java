/*
 * Builds CatalogClassesViewModel instances from a repository, a store, a CompositeDisposable and
 * two coroutine dispatchers. Providers are stored at construction, either directly or through
 * create. Each call to get() then pulls one value from each provider, left to right, and passes
 * them to newInstance, which calls the view-model constructor. Every get() therefore returns a new
 * view model.
 */
package com.cyvafen.catalog.v2.classes;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogClassesViewModel_Factory implements Factory<CatalogClassesViewModel> {
  private final Provider<CatalogClassesRepository> catalogClassesRepositoryProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type CoroutineDispatcher, so only
   * their position tells them apart. Swapping them in a constructor, create or newInstance call
   * still compiles, but would give the view model each dispatcher in the other's role.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CatalogClassesViewModel_Factory(
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.catalogClassesRepositoryProvider = catalogClassesRepositoryProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.disposableProvider = disposableProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CatalogClassesViewModel get() {
    // If any provider throws, the providers after it are not called and no view model is built.
    return newInstance(catalogClassesRepositoryProvider.get(), vidasStoreProvider.get(), disposableProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static CatalogClassesViewModel_Factory create(
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CatalogClassesViewModel_Factory(catalogClassesRepositoryProvider, vidasStoreProvider, disposableProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static CatalogClassesViewModel newInstance(CatalogClassesRepository catalogClassesRepository,
      IVidasStore vidasStore, CompositeDisposable disposable, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new CatalogClassesViewModel(catalogClassesRepository, vidasStore, disposable, ioDispatcher, mainDispatcher);
  }
}
