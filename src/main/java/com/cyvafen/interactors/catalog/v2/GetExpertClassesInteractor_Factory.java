/*
 * Wires GetExpertClassesInteractor into Dagger. Four providers are stored in final fields. get()
 * resolves them and delegates to newInstance, which forwards the values to the interactor
 * constructor in the same order. The provider fields use V2-suffixed names, but each field holds
 * one of the same four dependency types the constructor receives: IUserPrefsV2, IBabyPrefs,
 * CatalogServiceV4 and CoroutineDispatcher.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetExpertClassesInteractor_Factory implements Factory<GetExpertClassesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Holds the IBabyPrefs provider despite its V2-suffixed name. Its value fills the interactor's
   * second constructor argument.
   */
  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetExpertClassesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetExpertClassesInteractor get() {
    // Resolves the providers on each call with no memoization, so every interactor gets whatever
    // its providers supply at that moment.
    return newInstance(userPrefsV2Provider.get(), babyPrefsV2Provider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same result as the constructor, kept as a static method so callers can build the factory
   * without naming the constructor.
   */
  public static GetExpertClassesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetExpertClassesInteractor_Factory(userPrefsV2Provider, babyPrefsV2Provider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * The four arguments must keep this order, since the interactor constructor takes them
   * positionally.
   */
  public static GetExpertClassesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefsV2, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetExpertClassesInteractor(userPrefsV2, babyPrefsV2, catalogServiceV4, ioDispatcher);
  }
}
