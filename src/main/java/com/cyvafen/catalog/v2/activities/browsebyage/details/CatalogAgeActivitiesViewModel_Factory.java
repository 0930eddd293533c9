/*
 * Creates CatalogAgeActivitiesViewModel instances for dependency injection from the two
 * dispatchers, the catalog repository, an RxJava CompositeDisposable, the user experience helper,
 * the vidas store, baby preferences and a content-tags event bus. create and the public
 * constructor store one provider per argument. get pulls a value from every provider and forwards
 * them to newInstance, which is the only place the view model's constructor is called. The
 * argument order is the same in the constructor, create, get and newInstance, and it must stay so
 * whenever a dependency is added.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Eight dependencies, resolved only when get() runs. The two dispatchers are listed first and are
 * both CoroutineDispatcher, so only their position tells them apart.
 */
public final class CatalogAgeActivitiesViewModel_Factory implements Factory<CatalogAgeActivitiesViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * The user experience helper, baby preferences and content-tags bus are the dependencies this
   * factory has beyond those of CatalogActivitiesViewModel_Factory. The vidas store is sixth here,
   * not fifth as it is there.
   */
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  public CatalogAgeActivitiesViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public CatalogAgeActivitiesViewModel get() {
    // Java evaluates the eight provider calls left to right before the constructor runs, so a
    // provider that throws stops construction and no view model is returned.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogActivitiesRepositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get(), babyPrefsProvider.get(), updateContentTagsEventBusProvider.get());
  }

  public static CatalogAgeActivitiesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    // Takes the same eight providers in the same order as the constructor and only forwards them.
    return new CatalogAgeActivitiesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogActivitiesRepositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider, babyPrefsProvider, updateContentTagsEventBusProvider);
  }

  /**
   * The UpdateContentTagsEventBus and IBabyPrefs values are passed on as given; nothing here
   * checks them for null.
   */
  public static CatalogAgeActivitiesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogActivitiesRepository catalogActivitiesRepository,
      CompositeDisposable disposable, UserExperienceHelper userExperienceHelper,
      IVidasStore vidasStore, IBabyPrefs babyPrefs, UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new CatalogAgeActivitiesViewModel(ioDispatcher, mainDispatcher, catalogActivitiesRepository, disposable, userExperienceHelper, vidasStore, babyPrefs, updateContentTagsEventBus);
  }
}
