/*
 * Supplies LoadCollectionItemsInteractor, which has the same dependency list and order as
 * LoadCollectionInteractor: user prefs, the collection service, baby prefs and an
 * ItemEntryToContentListTransformer. The factory holds only providers. get() resolves them once
 * per call and hands the values to newInstance, the single constructor call site.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CollectionService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadCollectionItemsInteractor_Factory implements Factory<LoadCollectionItemsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Expects a provider of ItemEntryToContentListTransformer. An
   * ItemEntryToContentListTransformer_Factory fits here because it is a Factory of that type.
   */
  private final Provider<ItemEntryToContentListTransformer> contentTransformerProvider;

  public LoadCollectionItemsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ItemEntryToContentListTransformer> contentTransformerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.contentTransformerProvider = contentTransformerProvider;
  }

  @Override
  public LoadCollectionItemsInteractor get() {
    // Each call resolves the four providers left to right and returns a new interactor. No
    // resolved value is cached between calls.
    return newInstance(userPrefsProvider.get(), collectionServiceProvider.get(), babyPrefsProvider.get(), contentTransformerProvider.get());
  }

  public static LoadCollectionItemsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ItemEntryToContentListTransformer> contentTransformerProvider) {
    return new LoadCollectionItemsInteractor_Factory(userPrefsProvider, collectionServiceProvider, babyPrefsProvider, contentTransformerProvider);
  }

  /**
   * Parameters are forwarded unchanged and in order to the LoadCollectionItemsInteractor
   * constructor. Reordering them here without changing the constructor would not compile.
   */
  public static LoadCollectionItemsInteractor newInstance(IUserPrefsV2 userPrefs,
      CollectionService collectionService, IBabyPrefs babyPrefs,
      ItemEntryToContentListTransformer contentTransformer) {
    return new LoadCollectionItemsInteractor(userPrefs, collectionService, babyPrefs, contentTransformer);
  }
}
