/*
 * Supplies CatalogBrowseBySubjectsViewModel instances for Dagger from four stored providers. get()
 * resolves each provider once and forwards the values to newInstance, which calls the constructor,
 * so every get() yields a new view model.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.data.IBabyPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogBrowseBySubjectsViewModel_Factory implements Factory<CatalogBrowseBySubjectsViewModel> {
  /**
   * Holds the first of two CoroutineDispatcher providers. Only field and parameter position tell
   * it apart from mainDispatcherProvider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  public CatalogBrowseBySubjectsViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
  }

  @Override
  public CatalogBrowseBySubjectsViewModel get() {
    // The argument order here (IO dispatcher, main dispatcher, prefs, repository) must match
    // newInstance's parameters. Mixing up the two dispatchers would still compile.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), babyPrefsProvider.get(), catalogActivitiesRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static CatalogBrowseBySubjectsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider) {
    return new CatalogBrowseBySubjectsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, babyPrefsProvider, catalogActivitiesRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly,
   * bypassing the providers.
   */
  public static CatalogBrowseBySubjectsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, IBabyPrefs babyPrefs,
      CatalogActivitiesRepository catalogActivitiesRepository) {
    return new CatalogBrowseBySubjectsViewModel(ioDispatcher, mainDispatcher, babyPrefs, catalogActivitiesRepository);
  }
}
