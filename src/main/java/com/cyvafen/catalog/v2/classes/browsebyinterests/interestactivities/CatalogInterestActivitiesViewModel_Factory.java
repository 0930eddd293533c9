/*
 * Creates CatalogInterestActivitiesViewModel objects for dependency injection from seven Providers
 * held in final fields. The constructor and create only store the Providers; get reads each one
 * once, in declaration order, and hands the seven values to newInstance, which calls the view
 * model constructor with the same argument order. Each get call therefore makes a new view model,
 * and any sharing of dependencies such as the CompositeDisposable comes from how the Providers are
 * bound.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests.interestactivities;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogInterestActivitiesViewModel_Factory implements Factory<CatalogInterestActivitiesViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> repositoryProvider;

  /**
   * Supplies the CompositeDisposable the view model receives; if this Provider returns a shared
   * instance, disposing it in one view model also disposes subscriptions that others added to it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  /**
   * Arguments must keep this order, which create and newInstance repeat; the two dispatcher
   * Providers share a type, so exchanging them compiles silently.
   */
  public CatalogInterestActivitiesViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public CatalogInterestActivitiesViewModel get() {
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get(), updateContentTagsEventBusProvider.get());
  }

  public static CatalogInterestActivitiesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    return new CatalogInterestActivitiesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider, disposableProvider, userExperienceHelperProvider, vidasStoreProvider, updateContentTagsEventBusProvider);
  }

  /**
   * Builds a view model from ready values without any Provider; it adds no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static CatalogInterestActivitiesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository repository,
      CompositeDisposable disposable, UserExperienceHelper userExperienceHelper,
      IVidasStore vidasStore, UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new CatalogInterestActivitiesViewModel(ioDispatcher, mainDispatcher, repository, disposable, userExperienceHelper, vidasStore, updateContentTagsEventBus);
  }
}
