/*
 * Resolves nine providers into a new SearchFilterViewModel on each get(). create() and the
 * constructor store the providers. get() asks each one in constructor order and passes the values
 * to newInstance(), which calls the view model constructor. The two CoroutineDispatcher values
 * come in the reverse order from MasterClassDetailViewModel_Factory: here mainDispatcher comes
 * before ioDispatcher.
 */
package com.cyvafen.catalog.v2.searchandfilter;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchFilterViewModel_Factory implements Factory<SearchFilterViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * Resolved once per get() and handed to the view model. If the binding returns a shared
   * CompositeDisposable, disposing it affects every holder, because a disposed CompositeDisposable
   * disposes everything it contains.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Feeds the seventh constructor argument. The eighth is the io dispatcher of the same type, so a
   * swapped pair passes the type checker and simply runs work on the other dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  /**
   * Stores the providers without resolving them, so building the factory creates no repository,
   * logger or event bus. A null provider fails only when get() reaches it.
   */
  public SearchFilterViewModel_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.disposableProvider = disposableProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.catalogActivitiesRepositoryProvider = catalogActivitiesRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public SearchFilterViewModel get() {
    // Each provider is asked exactly once per call, left to right. An exception from one leaves
    // the rest unasked, and no view model is built.
    return newInstance(repositoryProvider.get(), vidasStoreProvider.get(), disposableProvider.get(), userExperienceHelperProvider.get(), catalogActivitiesRepositoryProvider.get(), eventLoggerProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), updateContentTagsEventBusProvider.get());
  }

  public static SearchFilterViewModel_Factory create(
      Provider<SearchRepository> repositoryProvider, Provider<IVidasStore> vidasStoreProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CatalogActivitiesRepository> catalogActivitiesRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    return new SearchFilterViewModel_Factory(repositoryProvider, vidasStoreProvider, disposableProvider, userExperienceHelperProvider, catalogActivitiesRepositoryProvider, eventLoggerProvider, mainDispatcherProvider, ioDispatcherProvider, updateContentTagsEventBusProvider);
  }

  /**
   * Direct construction path. The caller must pass mainDispatcher before ioDispatcher, which is
   * the reverse of MasterClassDetailViewModel_Factory.newInstance().
   */
  public static SearchFilterViewModel newInstance(SearchRepository repository,
      IVidasStore vidasStore, CompositeDisposable disposable, UserExperienceHelper userExperienceHelper,
      CatalogActivitiesRepository catalogActivitiesRepository, IEventLogger eventLogger,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher,
      UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new SearchFilterViewModel(repository, vidasStore, disposable, userExperienceHelper, catalogActivitiesRepository, eventLogger, mainDispatcher, ioDispatcher, updateContentTagsEventBus);
  }
}
