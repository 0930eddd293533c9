/*
 * Builds CatalogArticleCollectionsViewModel instances for Dagger. The constructor, or the static
 * create(), only stores six providers. Each get() takes one value from every provider and passes
 * them to newInstance, which calls the view model constructor. newInstance is static, so code that
 * already holds the values can build a view model without providers. Every get() call constructs a
 * new view model, and whether its dependencies are shared depends on how the providers are bound.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails;

import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogArticleCollectionsViewModel_Factory implements Factory<CatalogArticleCollectionsViewModel> {
  /**
   * Both dispatcher providers have the same type, so only their position in the constructor, get()
   * and newInstance keeps the IO dispatcher apart from the main one. Swapping them would still
   * compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CatalogClassesRepository> repositoryProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  public CatalogArticleCollectionsViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.disposableProvider = disposableProvider;
    this.repositoryProvider = repositoryProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
  }

  @Override
  public CatalogArticleCollectionsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are not called and no view model is created.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), vidasStoreProvider.get(), disposableProvider.get(), repositoryProvider.get(), updateContentTagsEventBusProvider.get());
  }

  public static CatalogArticleCollectionsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<CatalogClassesRepository> repositoryProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider) {
    // This only stores the providers and resolves nothing. A dependency therefore does not need to
    // be buildable until get() runs.
    return new CatalogArticleCollectionsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, vidasStoreProvider, disposableProvider, repositoryProvider, updateContentTagsEventBusProvider);
  }

  public static CatalogArticleCollectionsViewModel newInstance(
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, IVidasStore vidasStore,
      CompositeDisposable disposable, CatalogClassesRepository repository,
      UpdateContentTagsEventBus updateContentTagsEventBus) {
    return new CatalogArticleCollectionsViewModel(ioDispatcher, mainDispatcher, vidasStore, disposable, repository, updateContentTagsEventBus);
  }
}
