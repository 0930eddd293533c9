/*
 * Builds CatalogCentersViewModel instances from three javax.inject.Provider references: the I/O
 * dispatcher, the main dispatcher and the classes repository. The constructor and create() only
 * store the providers, so no dependency is resolved until get() runs. Each get() call then asks
 * every provider for a value and hands the values to newInstance.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogCentersViewModel_Factory implements Factory<CatalogCentersViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> repositoryProvider;

  public CatalogCentersViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogCentersViewModel get() {
    // Both dispatchers have the same type, so swapping them here would still compile but would
    // pass the main dispatcher in as the I/O one.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get());
  }

  public static CatalogCentersViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider) {
    return new CatalogCentersViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider);
  }

  public static CatalogCentersViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository repository) {
    return new CatalogCentersViewModel(ioDispatcher, mainDispatcher, repository);
  }
}
