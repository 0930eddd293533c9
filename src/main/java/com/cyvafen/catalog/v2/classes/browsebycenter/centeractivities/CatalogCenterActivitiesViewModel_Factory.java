/*
 * Creates CatalogCenterActivitiesViewModel objects from four javax.inject.Provider references: the
 * I/O dispatcher, the main dispatcher, the classes repository and a CompositeDisposable. The
 * constructor and create() only keep the providers. get() asks each provider for a value in
 * declaration order and forwards the values to newInstance, which calls the view model's
 * constructor. newInstance can also be called directly with ready-made arguments, bypassing the
 * providers.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogCenterActivitiesViewModel_Factory implements Factory<CatalogCenterActivitiesViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CatalogClassesRepository> repositoryProvider;

  /**
   * Whether each view model gets its own CompositeDisposable or a shared one depends on how this
   * provider is bound, not on this class.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public CatalogCenterActivitiesViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CatalogCenterActivitiesViewModel get() {
    // The two dispatchers share a type, so argument position is the only thing that keeps I/O and
    // main apart.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), repositoryProvider.get(), disposableProvider.get());
  }

  public static CatalogCenterActivitiesViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CatalogCenterActivitiesViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, repositoryProvider, disposableProvider);
  }

  public static CatalogCenterActivitiesViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CatalogClassesRepository repository,
      CompositeDisposable disposable) {
    return new CatalogCenterActivitiesViewModel(ioDispatcher, mainDispatcher, repository, disposable);
  }
}
