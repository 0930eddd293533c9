/*
 * Supplies CatalogSkillCollectionViewModel instances for Dagger from eight providers, one per
 * constructor parameter. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and passes them to newInstance,
 * the only place that calls the view model constructor. Two parameters share the
 * CoroutineDispatcher type, so only their position keeps the IO and main dispatchers apart. That
 * same order must hold in the constructor, create, get and newInstance.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogSkillCollectionViewModel_Factory implements Factory<CatalogSkillCollectionViewModel> {
  /**
   * Supplies the dispatcher passed first to the view model. It has the same type as
   * mainDispatcherProvider, so the compiler will not catch the two being swapped anywhere in this
   * class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  public CatalogSkillCollectionViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<IBabyPrefs> babyPrefsProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    // Providers are stored without a null check, so a null one only fails with a
    // NullPointerException when get() later calls it.
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.disposableProvider = disposableProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public CatalogSkillCollectionViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in this order,
    // once each per get(). Every call returns a new view model, even if a provider hands back a
    // shared object.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogActivitiesRepositoryProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get(), babyPrefsProvider.get(), disposableProvider.get(), updateContentTagsEventBusProvider.get());
  }

  public static CatalogSkillCollectionViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<IBabyPrefs> babyPrefsProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    return new CatalogSkillCollectionViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogActivitiesRepositoryProvider, userExperienceHelperProvider, vidasStoreProvider, babyPrefsProvider, disposableProvider, updateContentTagsEventBusProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that build the view model without
   * providers. The argument order, with the IO dispatcher before the main one, matches the
   * constructor call below.
   */
  public static CatalogSkillCollectionViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogActivitiesRepository catalogActivitiesRepository,
      UserExperienceHelper userExperienceHelper, IVidasStore vidasStore,
      IBabyPrefs babyPrefs,
      CompositeDisposable disposable, UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new CatalogSkillCollectionViewModel(ioDispatcher, mainDispatcher, catalogActivitiesRepository, userExperienceHelper, vidasStore, babyPrefs, disposable, updateContentTagsEventBus);
  }
}
