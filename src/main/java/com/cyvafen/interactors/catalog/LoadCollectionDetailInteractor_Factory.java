/*
 * Creates LoadCollectionDetailInteractor from user prefs, the collection service and baby prefs,
 * in that order. get() resolves the three providers and delegates to newInstance. create is a
 * static shortcut for the constructor and also fetches nothing up front.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadCollectionDetailInteractor_Factory implements Factory<LoadCollectionDetailInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * The providers are only stored. A null provider goes unnoticed here and fails with a
   * NullPointerException on the first get().
   */
  public LoadCollectionDetailInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public LoadCollectionDetailInteractor get() {
    // The resolution order follows the fields: prefs, service, baby prefs. An exception from a
    // later provider comes after the earlier ones have already been called.
    return newInstance(userPrefsProvider.get(), collectionServiceProvider.get(), babyPrefsProvider.get());
  }

  public static LoadCollectionDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new LoadCollectionDetailInteractor_Factory(userPrefsProvider, collectionServiceProvider, babyPrefsProvider);
  }

  /**
   * Note the parameter order: the collection service comes before baby prefs, which differs from
   * GetExploreCollectionsInteractor_Factory. Because the types differ, swapping them will not
   * compile.
   */
  public static LoadCollectionDetailInteractor newInstance(IUserPrefsV2 userPrefs,
      CollectionService collectionService, IBabyPrefs babyPrefs) {
    return new LoadCollectionDetailInteractor(userPrefs, collectionService, babyPrefs);
  }
}
