/*
 * Builds CollectionDetailViewModel instances for Dagger from nine dependency providers. The
 * constructor or the static create method stores the providers once. Each later get() call pulls
 * one value from every provider, in the same order as the view model's constructor parameters, and
 * hands them to newInstance, which calls that constructor. The factory keeps no view model or
 * dependency of its own. Whether two view models share an object, such as the CompositeDisposable,
 * depends only on how the supplied providers behave.
 */
package com.cyvafen.catalog.explore.collectiondetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.catalog.LoadCollectionDetailInteractor;
import com.cyvafen.interactors.catalog.LoadCollectionInteractor;
import com.cyvafen.interactors.catalog.LoadCollectionItemsInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class CollectionDetailViewModel_Factory implements Factory<CollectionDetailViewModel> {
  /**
   * Providers are stored instead of their values, so nothing is resolved when the factory is
   * built; each dependency is looked up only when get() runs.
   */
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<LoadCollectionInteractor> loadCollectionInteractorProvider;

  private final Provider<LoadCollectionDetailInteractor> loadCollectionDetailInteractorProvider;

  private final Provider<LoadCollectionItemsInteractor> loadCollectionItemsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * The disposable container is resolved on each get() like every other dependency, so the view
   * model receives whatever instance this provider returns at that moment.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  public CollectionDetailViewModel_Factory(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<LoadCollectionInteractor> loadCollectionInteractorProvider,
      Provider<LoadCollectionDetailInteractor> loadCollectionDetailInteractorProvider,
      Provider<LoadCollectionItemsInteractor> loadCollectionItemsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    // None of the providers is checked for null here, so a null provider goes unnoticed until the
    // first get() call fails with a NullPointerException.
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.loadCollectionInteractorProvider = loadCollectionInteractorProvider;
    this.loadCollectionDetailInteractorProvider = loadCollectionDetailInteractorProvider;
    this.loadCollectionItemsInteractorProvider = loadCollectionItemsInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.disposablesProvider = disposablesProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public CollectionDetailViewModel get() {
    // Java evaluates the nine provider calls left to right before construction starts. If any
    // provider throws, no view model is built and the later providers are not asked at all.
    return newInstance(userExperienceHelperProvider.get(), loadCollectionInteractorProvider.get(), loadCollectionDetailInteractorProvider.get(), loadCollectionItemsInteractorProvider.get(), schedulerProvider.get(), vidasStoreProvider.get(), eventLoggerProvider.get(), disposablesProvider.get(), updateContentTagsEventBusProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call, with no
   * caching or extra checks.
   */
  public static CollectionDetailViewModel_Factory create(
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<LoadCollectionInteractor> loadCollectionInteractorProvider,
      Provider<LoadCollectionDetailInteractor> loadCollectionDetailInteractorProvider,
      Provider<LoadCollectionItemsInteractor> loadCollectionItemsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    return new CollectionDetailViewModel_Factory(userExperienceHelperProvider, loadCollectionInteractorProvider, loadCollectionDetailInteractorProvider, loadCollectionItemsInteractorProvider, schedulerProvider, vidasStoreProvider, eventLoggerProvider, disposablesProvider, updateContentTagsEventBusProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved, skipping the
   * providers, with the same parameter order that get() uses.
   */
  public static CollectionDetailViewModel newInstance(
      UserExperienceHelper userExperienceHelper,
      LoadCollectionInteractor loadCollectionInteractor,
      LoadCollectionDetailInteractor loadCollectionDetailInteractor,
      LoadCollectionItemsInteractor loadCollectionItemsInteractor,
      SchedulerProvider schedulerProvider, IVidasStore vidasStore, IEventLogger eventLogger,
      CompositeDisposable disposables, UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new CollectionDetailViewModel(userExperienceHelper, loadCollectionInteractor, loadCollectionDetailInteractor, loadCollectionItemsInteractor, schedulerProvider, vidasStore, eventLogger, disposables, updateContentTagsEventBus);
  }
}
