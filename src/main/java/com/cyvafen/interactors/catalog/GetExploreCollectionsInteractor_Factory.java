/*
 * Builds GetExploreCollectionsInteractor from three providers: user prefs, baby prefs and the
 * collection service. get() resolves them in that order and delegates to newInstance. Construction
 * and create only capture the providers, so a provider that is not ready yet is not touched until
 * get().
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExploreCollectionsInteractor_Factory implements Factory<GetExploreCollectionsInteractor> {
  /**
   * Typed IUserPrefsV2 although the name drops the V2. It holds the same kind of dependency as
   * userPrefsV2Provider in the sibling factories.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public GetExploreCollectionsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
  }

  @Override
  public GetExploreCollectionsInteractor get() {
    // Each call resolves all three providers again and returns a new interactor.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), collectionServiceProvider.get());
  }

  public static GetExploreCollectionsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CollectionService> collectionServiceProvider) {
    return new GetExploreCollectionsInteractor_Factory(userPrefsProvider, babyPrefsProvider, collectionServiceProvider);
  }

  /**
   * The parameter order differs from LoadCollectionDetailInteractor_Factory, which puts the
   * collection service before baby prefs.
   */
  public static GetExploreCollectionsInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CollectionService collectionService) {
    return new GetExploreCollectionsInteractor(userPrefs, babyPrefs, collectionService);
  }
}
