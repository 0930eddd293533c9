/*
 * Assembles CatalogExpertDetailsViewModel objects from six javax.inject.Provider references: the
 * I/O and main coroutine dispatchers, the classes repository, a UserExperienceHelper, an
 * IVidasStore and a CompositeDisposable. The constructor and create() only store those providers.
 * get() resolves all six in one call, in field order, and passes them by position to newInstance,
 * which calls the view model's constructor. Because resolution waits until get(), a provider that
 * fails only shows the failure when a view model is requested.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogExpertDetailsViewModel_Factory implements Factory<CatalogExpertDetailsViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> catalogClassesRepositoryProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * The view model takes a CompositeDisposable alongside the coroutine dispatchers, so this one
   * factory supplies both its RxJava and its coroutine dependencies.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public CatalogExpertDetailsViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.catalogClassesRepositoryProvider = catalogClassesRepositoryProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CatalogExpertDetailsViewModel get() {
    // The two CoroutineDispatcher arguments share a type, so only their position tells I/O from
    // main; reordering them here would compile and send work to the wrong dispatcher.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), catalogClassesRepositoryProvider.get(), userExperienceHelperProvider.get(), vidasStoreProvider.get(), disposableProvider.get());
  }

  public static CatalogExpertDetailsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> catalogClassesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CatalogExpertDetailsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, catalogClassesRepositoryProvider, userExperienceHelperProvider, vidasStoreProvider, disposableProvider);
  }

  public static CatalogExpertDetailsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository catalogClassesRepository,
      UserExperienceHelper userExperienceHelper, IVidasStore vidasStore,
      CompositeDisposable disposable) {
    // The arguments are forwarded in the same order the view model's constructor declares them.
    return new CatalogExpertDetailsViewModel(ioDispatcher, mainDispatcher, catalogClassesRepository, userExperienceHelper, vidasStore, disposable);
  }
}
