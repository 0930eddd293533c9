/*
 * Creates GetCollectionDetailsInteractor objects for Dagger from user prefs, baby prefs, a
 * collection service and a coroutine dispatcher. The providers are stored by the constructor and
 * create() and resolved only when get() runs. get() then passes the four values to newInstance(),
 * which calls the interactor constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionDetailsInteractor_Factory implements Factory<GetCollectionDetailsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCollectionDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionDetailsInteractor get() {
    // A new interactor is built on every call from freshly resolved providers. A provider that
    // throws stops the call and leaves the later providers unresolved.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), collectionServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCollectionDetailsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionDetailsInteractor_Factory(userPrefsProvider, babyPrefsProvider, collectionServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers. Its parameter order must stay aligned with
   * the interactor constructor and with the argument order in get().
   */
  public static GetCollectionDetailsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CollectionService collectionService,
      CoroutineDispatcher ioDispatcher) {
    return new GetCollectionDetailsInteractor(userPrefsV2, babyPrefs, collectionService, ioDispatcher);
  }
}
