/*
 * Builds a SearchRepository around one GetAgesInteractor. get() resolves the stored provider and
 * passes the result to newInstance(), which calls the constructor, giving a new repository on
 * every call.
 */
package com.cyvafen.catalog.v2.searchandfilter;

import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  /**
   * The provider is only stored here, so no interactor is requested until the first get().
   */
  public SearchRepository_Factory(Provider<GetAgesInteractor> getAgesInteractorProvider) {
    this.getAgesInteractorProvider = getAgesInteractorProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(getAgesInteractorProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<GetAgesInteractor> getAgesInteractorProvider) {
    return new SearchRepository_Factory(getAgesInteractorProvider);
  }

  public static SearchRepository newInstance(GetAgesInteractor getAgesInteractor) {
    return new SearchRepository(getAgesInteractor);
  }
}
