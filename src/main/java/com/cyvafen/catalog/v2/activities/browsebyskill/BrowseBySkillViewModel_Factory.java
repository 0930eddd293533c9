/*
 * Builds BrowseBySkillViewModel instances from four providers: the IO and main dispatchers, a
 * BrowseBySkillRepository and baby preferences. Unlike the other catalog view model factories
 * here, it takes its own skill repository instead of CatalogActivitiesRepository. get resolves the
 * four providers, and newInstance calls the constructor with them in the same order.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill;

import com.cyvafen.catalog.v2.activities.browsebyskill.repository.BrowseBySkillRepository;
import com.cyvafen.data.IBabyPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BrowseBySkillViewModel_Factory implements Factory<BrowseBySkillViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<BrowseBySkillRepository> repositoryProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public BrowseBySkillViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BrowseBySkillRepository> repositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public BrowseBySkillViewModel get() {
    // Each call gives a fresh view model. The two dispatcher arguments share one type, so only
    // their order keeps IO and main apart.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get(), babyPrefsProvider.get());
  }

  public static BrowseBySkillViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<BrowseBySkillRepository> repositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new BrowseBySkillViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider, babyPrefsProvider);
  }

  /**
   * Static and provider-free, so callers can construct the view model with values they already
   * have.
   */
  public static BrowseBySkillViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, BrowseBySkillRepository repository,
      IBabyPrefs babyPrefs) {
    return new BrowseBySkillViewModel(ioDispatcher, mainDispatcher, repository, babyPrefs);
  }
}
