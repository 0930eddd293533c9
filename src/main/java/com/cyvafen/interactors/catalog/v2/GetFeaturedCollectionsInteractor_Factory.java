/*
 * Supplies GetFeaturedCollectionsInteractor objects to a Dagger graph. Unlike the catalog
 * factories beside it, it takes five dependencies and no CatalogServiceV4: user prefs, baby prefs,
 * a CollectionService, a PrenatalServiceV4 and a coroutine dispatcher. The providers are captured
 * once. Every get() resolves all five and forwards them to newInstance, which constructs the
 * interactor. No state other than the providers is kept.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CollectionService;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFeaturedCollectionsInteractor_Factory implements Factory<GetFeaturedCollectionsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Provider for the collection service. Its value becomes the third constructor argument.
   */
  private final Provider<CollectionService> collectionServiceProvider;

  /**
   * Provider for the prenatal service. Its value becomes the fourth constructor argument, just
   * before the dispatcher.
   */
  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetFeaturedCollectionsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetFeaturedCollectionsInteractor get() {
    // All five providers are read left to right on each call. A failure in a later provider, such
    // as the dispatcher, happens after the earlier ones have already been resolved.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), collectionServiceProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor and wraps them without
   * resolving any.
   */
  public static GetFeaturedCollectionsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetFeaturedCollectionsInteractor_Factory(userPrefsProvider, babyPrefsProvider, collectionServiceProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * The two service parameters have different types, so passing them in the wrong order fails to
   * compile rather than silently swapping them.
   */
  public static GetFeaturedCollectionsInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CollectionService collectionService,
      PrenatalServiceV4 prenatalServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetFeaturedCollectionsInteractor(userPrefs, babyPrefs, collectionService, prenatalServiceV4, ioDispatcher);
  }
}
