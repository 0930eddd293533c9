/*
 * Builds ItemEntryToContentListTransformer from a Gson provider. Since this class is a Factory, an
 * instance can be passed as the transformer provider that LoadCollectionInteractor_Factory and
 * LoadCollectionItemsInteractor_Factory expect.
 */
package com.cyvafen.interactors.catalog;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemEntryToContentListTransformer_Factory implements Factory<ItemEntryToContentListTransformer> {
  private final Provider<Gson> gsonProvider;

  public ItemEntryToContentListTransformer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ItemEntryToContentListTransformer get() {
    // Each call fetches Gson and returns a new transformer.
    return newInstance(gsonProvider.get());
  }

  public static ItemEntryToContentListTransformer_Factory create(Provider<Gson> gsonProvider) {
    return new ItemEntryToContentListTransformer_Factory(gsonProvider);
  }

  public static ItemEntryToContentListTransformer newInstance(Gson gson) {
    return new ItemEntryToContentListTransformer(gson);
  }
}
