/*
 * Builds CatalogInterestsViewModel objects for dependency injection: create wraps three Providers
 * in a factory, and each get call pulls one value from every Provider and passes them to
 * newInstance, which just calls the constructor. Because get runs on every request, whether
 * dispatchers and repository are shared between view models depends on the Providers, not on this
 * class.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogInterestsViewModel_Factory implements Factory<CatalogInterestsViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> repositoryProvider;

  /**
   * Both dispatcher Providers have the same type, so swapping the first two arguments still
   * compiles but hands the view model its main dispatcher as the IO one.
   */
  public CatalogInterestsViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogInterestsViewModel get() {
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get());
  }

  public static CatalogInterestsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider) {
    return new CatalogInterestsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider);
  }

  public static CatalogInterestsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository repository) {
    return new CatalogInterestsViewModel(ioDispatcher, mainDispatcher, repository);
  }
}
