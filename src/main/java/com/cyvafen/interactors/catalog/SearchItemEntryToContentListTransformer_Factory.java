/*
 * Builds SearchItemEntryToContentListTransformer from a Gson provider. As a Factory of that type,
 * an instance of this class can serve as the transformer provider in
 * SearchExploreCatalogInteractor_Factory.
 */
package com.cyvafen.interactors.catalog;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchItemEntryToContentListTransformer_Factory implements Factory<SearchItemEntryToContentListTransformer> {
  private final Provider<Gson> gsonProvider;

  public SearchItemEntryToContentListTransformer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchItemEntryToContentListTransformer get() {
    // Each call fetches Gson again and returns a new transformer.
    return newInstance(gsonProvider.get());
  }

  public static SearchItemEntryToContentListTransformer_Factory create(
      Provider<Gson> gsonProvider) {
    return new SearchItemEntryToContentListTransformer_Factory(gsonProvider);
  }

  public static SearchItemEntryToContentListTransformer newInstance(Gson gson) {
    return new SearchItemEntryToContentListTransformer(gson);
  }
}
