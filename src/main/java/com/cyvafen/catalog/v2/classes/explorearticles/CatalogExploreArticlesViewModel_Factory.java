/*
 * Produces CatalogExploreArticlesViewModel objects for dependency injection: four Providers are
 * stored at construction, and each get call takes one value from every Provider and passes them to
 * newInstance, which calls the view model constructor. No value is cached, so every get yields a
 * new view model.
 */
package com.cyvafen.catalog.v2.classes.explorearticles;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.data.IBabyPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogExploreArticlesViewModel_Factory implements Factory<CatalogExploreArticlesViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> catalogClassesRepositoryProvider;

  /**
   * Read on every get call, so a binding that returns new objects gives each view model its own
   * preferences object, while a shared binding makes them all see the same one.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  public CatalogExploreArticlesViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogClassesRepositoryProvider = catalogClassesRepositoryProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public CatalogExploreArticlesViewModel get() {
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogClassesRepositoryProvider.get(), babyPrefsProvider.get());
  }

  public static CatalogExploreArticlesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new CatalogExploreArticlesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogClassesRepositoryProvider, babyPrefsProvider);
  }

  /**
   * Parameter order matches get and the constructor: IO dispatcher, main dispatcher, repository,
   * then preferences.
   */
  public static CatalogExploreArticlesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository catalogClassesRepository,
      IBabyPrefs babyPrefs) {
    return new CatalogExploreArticlesViewModel(ioDispatcher, mainDispatcher, catalogClassesRepository, babyPrefs);
  }
}
