/*
 * Supplies CatalogBrowseByExpertsViewModel instances built from an I/O dispatcher, a main
 * dispatcher and a CatalogClassesRepository. Providers given to create() or the constructor are
 * stored unchanged. Nothing is resolved until get(), which fetches one value from each provider on
 * every call and passes the values to newInstance.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogBrowseByExpertsViewModel_Factory implements Factory<CatalogBrowseByExpertsViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> catalogClassesRepositoryProvider;

  public CatalogBrowseByExpertsViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogClassesRepositoryProvider = catalogClassesRepositoryProvider;
  }

  @Override
  public CatalogBrowseByExpertsViewModel get() {
    // Each get() asks every provider again, so if a provider is not scoped, every view model may
    // receive a new repository.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogClassesRepositoryProvider.get());
  }

  public static CatalogBrowseByExpertsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider) {
    return new CatalogBrowseByExpertsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogClassesRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from values that are already resolved, skipping
   * the providers entirely.
   */
  public static CatalogBrowseByExpertsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository catalogClassesRepository) {
    return new CatalogBrowseByExpertsViewModel(ioDispatcher, mainDispatcher, catalogClassesRepository);
  }
}
