/*
 * Supplies BrowseByAgeViewModel instances through three stored providers. create builds the
 * factory, get resolves the IO dispatcher, the main dispatcher and the repository in that order,
 * and newInstance passes them to the constructor.
 */
package com.cyvafen.catalog.v2.activities.browsebyage;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BrowseByAgeViewModel_Factory implements Factory<BrowseByAgeViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> repositoryProvider;

  public BrowseByAgeViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> repositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrowseByAgeViewModel get() {
    // Each call gives a new view model. Swapping the first two arguments would still compile,
    // because both are CoroutineDispatcher, but it would hand the view model its IO and main
    // dispatchers the wrong way round.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get());
  }

  public static BrowseByAgeViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> repositoryProvider) {
    return new BrowseByAgeViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider);
  }

  /**
   * Calls the constructor directly, so other callers can build the view model without providers.
   */
  public static BrowseByAgeViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogActivitiesRepository repository) {
    return new BrowseByAgeViewModel(ioDispatcher, mainDispatcher, repository);
  }
}
