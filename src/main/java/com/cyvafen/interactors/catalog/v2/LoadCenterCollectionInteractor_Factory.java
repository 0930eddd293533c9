/*
 * Builds LoadCenterCollectionInteractor objects from four providers: IUserPrefsV2, IBabyPrefs,
 * CollectionService and a CoroutineDispatcher. It uses CollectionService where most sibling
 * factories use CatalogServiceV4. The constructor only keeps the providers. Each get call reads
 * all four in order and forwards them to newInstance, which invokes the interactor's constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; its state is the four final provider fields.
 */
public final class LoadCenterCollectionInteractor_Factory implements Factory<LoadCenterCollectionInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers unread, so dependency resolution waits until get.
   */
  public LoadCenterCollectionInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads each provider once per call, in parameter order, and returns a new interactor each time.
   */
  @Override
  public LoadCenterCollectionInteractor get() {
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), collectionServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; returns a new factory
   * per call.
   */
  public static LoadCenterCollectionInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadCenterCollectionInteractor_Factory(userPrefsProvider, babyPrefsProvider, collectionServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor directly from ready objects; the order is user prefs, baby prefs,
   * collection service, dispatcher.
   */
  public static LoadCenterCollectionInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CollectionService collectionService, CoroutineDispatcher ioDispatcher) {
    return new LoadCenterCollectionInteractor(userPrefs, babyPrefs, collectionService, ioDispatcher);
  }
}
