/*
 * Supplies GetCollectionByCenterInteractor objects for Dagger from user prefs, baby prefs, a
 * collection service and a coroutine dispatcher. The constructor and create() keep the providers
 * unresolved. Each get() call resolves all four in order and builds a new interactor through
 * newInstance(), the only caller of its constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionByCenterInteractor_Factory implements Factory<GetCollectionByCenterInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCollectionByCenterInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionByCenterInteractor get() {
    // The four providers are resolved left to right on each call. If one throws, no interactor is
    // built and the remaining providers are not asked.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), collectionServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCollectionByCenterInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionByCenterInteractor_Factory(userPrefsProvider, babyPrefsProvider, collectionServiceProvider, ioDispatcherProvider);
  }

  /**
   * Takes concrete values so that the interactor can be built without providers. The arguments
   * pass to the constructor unchanged, in the same order get() supplies them.
   */
  public static GetCollectionByCenterInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CollectionService collectionService,
      CoroutineDispatcher ioDispatcher) {
    return new GetCollectionByCenterInteractor(userPrefsV2, babyPrefs, collectionService, ioDispatcher);
  }
}
