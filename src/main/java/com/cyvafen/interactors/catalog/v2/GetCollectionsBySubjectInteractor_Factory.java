/*
 * Creates GetCollectionsBySubjectInteractor objects when a Dagger graph asks for them. Four
 * dependency providers are captured once, through the constructor or create. Each get() then
 * resolves all four in a fixed order and forwards them to newInstance. That method is the only
 * place the interactor's constructor is called here, so a change to the constructor's signature
 * affects only that call.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so the container obtains a GetCollectionsBySubjectInteractor by
 * calling get() on it.
 */
public final class GetCollectionsBySubjectInteractor_Factory implements Factory<GetCollectionsBySubjectInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCollectionsBySubjectInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionsBySubjectInteractor get() {
    // Resolves all four providers on every call and returns a new interactor each time. It has no
    // branch for a missing dependency: a null value from a provider is passed straight through.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Gives the same result as the public constructor. It takes the providers in the same order and
   * wraps them without resolving any.
   */
  public static GetCollectionsBySubjectInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionsBySubjectInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  public static GetCollectionsBySubjectInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetCollectionsBySubjectInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
