/*
 * Supplies PrenatalCollectionDetailViewModel instances for Dagger from seven providers. Unlike the
 * other view model factories here, the repository comes first and the two dispatchers come last.
 * That order is repeated in the fields, constructor, create, get and newInstance. get() resolves
 * every provider once per call and always returns a new view model through newInstance.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail;

import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrenatalCollectionDetailViewModel_Factory implements Factory<PrenatalCollectionDetailViewModel> {
  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  /**
   * The first of the two CoroutineDispatcher providers, placed at the end of the parameter list.
   * Swapping it with mainDispatcherProvider would still compile but would hand the view model the
   * wrong dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PrenatalCollectionDetailViewModel_Factory(
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Providers are stored as given, with no null check. None is called here, so construction
    // stays cheap and dependency errors appear only at get().
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PrenatalCollectionDetailViewModel get() {
    // Resolves seven dependencies left to right. The IO dispatcher is fetched second to last and
    // the main dispatcher last, matching newInstance's parameter order.
    return newInstance(catalogActivitiesRepositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get(), updateContentTagsEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * A static entry point equivalent to the public constructor; it does not resolve any provider.
   */
  public static PrenatalCollectionDetailViewModel_Factory create(
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrenatalCollectionDetailViewModel_Factory(catalogActivitiesRepositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider, updateContentTagsEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds the view model from resolved values, skipping the providers. A caller must pass the IO
   * dispatcher before the main one, since both have the same type.
   */
  public static PrenatalCollectionDetailViewModel newInstance(
      CatalogActivitiesRepository catalogActivitiesRepository, CompositeDisposable disposable,
      UserExperienceHelper userExperienceHelper, IVidasStore vidasStore,
      UpdateContentTagsEventBus updateContentTagsEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PrenatalCollectionDetailViewModel(catalogActivitiesRepository, disposable, userExperienceHelper, vidasStore, updateContentTagsEventBus, ioDispatcher, mainDispatcher);
  }
}
