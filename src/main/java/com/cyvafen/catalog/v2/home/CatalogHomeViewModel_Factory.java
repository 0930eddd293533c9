/*
 * Builds CatalogHomeViewModel objects for Dagger from nine providers: two event buses, the store,
 * the user-experience helper, a CompositeDisposable, the home repository, the baby preferences and
 * the io and main coroutine dispatchers. The providers are only stored at construction. get()
 * resolves each of them once per call and passes the values to newInstance(), whose argument order
 * mirrors the view model constructor.
 */
package com.cyvafen.catalog.v2.home;

import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogHomeViewModel_Factory implements Factory<CatalogHomeViewModel> {
  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * A Factory<CatalogHomeRepository> can fill this slot, because a Dagger Factory is a Provider.
   * If a CatalogHomeRepository_Factory is passed here, every view model built also triggers a new
   * repository with its own fifteen provider lookups.
   */
  private final Provider<CatalogHomeRepository> catalogHomeRepositoryProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  /**
   * The two dispatchers are the last two parameters and share one type, so swapping them would
   * still compile. Keep io before main in the constructor, create(), get() and newInstance().
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CatalogHomeViewModel_Factory(Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CatalogHomeRepository> catalogHomeRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.disposableProvider = disposableProvider;
    this.catalogHomeRepositoryProvider = catalogHomeRepositoryProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Resolves the nine providers left to right, so any side effects of those calls happen in that
   * order, and returns a new view model each time. A provider that throws stops the build before
   * the constructor runs.
   */
  @Override
  public CatalogHomeViewModel get() {
    return newInstance(openDetailEventBusProvider.get(), vidasStoreProvider.get(), userExperienceHelperProvider.get(), disposableProvider.get(), catalogHomeRepositoryProvider.get(), babyPrefsProvider.get(), updateContentTagsEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Does the same as calling the constructor, as a static entry point that takes the providers in
   * the same nine-slot order.
   */
  public static CatalogHomeViewModel_Factory create(
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CatalogHomeRepository> catalogHomeRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CatalogHomeViewModel_Factory(openDetailEventBusProvider, vidasStoreProvider, userExperienceHelperProvider, disposableProvider, catalogHomeRepositoryProvider, babyPrefsProvider, updateContentTagsEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Needs no providers: it only forwards the nine ready values to the constructor unchanged.
   */
  public static CatalogHomeViewModel newInstance(OpenDetailEventBus openDetailEventBus,
      IVidasStore vidasStore, UserExperienceHelper userExperienceHelper, CompositeDisposable disposable,
      CatalogHomeRepository catalogHomeRepository, IBabyPrefs babyPrefs,
      UpdateContentTagsEventBus updateContentTagsEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new CatalogHomeViewModel(openDetailEventBus, vidasStore, userExperienceHelper, disposable, catalogHomeRepository, babyPrefs, updateContentTagsEventBus, ioDispatcher, mainDispatcher);
  }
}
