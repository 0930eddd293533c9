/*
 * Builds LoadCollectionInteractor from user prefs, the collection service, baby prefs and an
 * ItemEntryToContentListTransformer. The transformer provider can be an
 * ItemEntryToContentListTransformer_Factory, which builds its transformer from Gson. get()
 * resolves all four providers in declaration order and passes them to newInstance, which calls the
 * interactor constructor. create and the constructor only capture providers.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadCollectionInteractor_Factory implements Factory<LoadCollectionInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * If the ItemEntryToContentListTransformer_Factory itself is supplied here, each get() below
   * also builds a new transformer and fetches Gson again.
   */
  private final Provider<ItemEntryToContentListTransformer> contentTransformerProvider;

  public LoadCollectionInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ItemEntryToContentListTransformer> contentTransformerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.contentTransformerProvider = contentTransformerProvider;
  }

  @Override
  public LoadCollectionInteractor get() {
    // The transformer is resolved last, so a failure in any earlier provider prevents the
    // transformer from being created at all.
    return newInstance(userPrefsProvider.get(), collectionServiceProvider.get(), babyPrefsProvider.get(), contentTransformerProvider.get());
  }

  public static LoadCollectionInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ItemEntryToContentListTransformer> contentTransformerProvider) {
    return new LoadCollectionInteractor_Factory(userPrefsProvider, collectionServiceProvider, babyPrefsProvider, contentTransformerProvider);
  }

  /**
   * Takes resolved values directly, so a ready transformer can be supplied without going through
   * any provider.
   */
  public static LoadCollectionInteractor newInstance(IUserPrefsV2 userPrefs,
      CollectionService collectionService, IBabyPrefs babyPrefs,
      ItemEntryToContentListTransformer contentTransformer) {
    return new LoadCollectionInteractor(userPrefs, collectionService, babyPrefs, contentTransformer);
  }
}
