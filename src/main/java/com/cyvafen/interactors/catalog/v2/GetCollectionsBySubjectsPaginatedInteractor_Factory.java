/*
 * Produces GetCollectionsBySubjectsPaginatedInteractor objects for dependency injection. The
 * factory keeps four providers: user prefs, baby prefs, the catalog service and a coroutine
 * dispatcher. Calling get() resolves each of them once, in that order, and hands the values to the
 * static newInstance. Because nothing else is stored, a single factory can serve any number of
 * get() calls, and each call yields an independent interactor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionsBySubjectsPaginatedInteractor_Factory implements Factory<GetCollectionsBySubjectsPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unresolved, so building the factory never triggers construction of its
   * dependencies.
   */
  public GetCollectionsBySubjectsPaginatedInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCollectionsBySubjectsPaginatedInteractor get() {
    // The call order here matches the parameter order of newInstance. Reordering the get() calls
    // would change which provider is touched first but not which argument it fills.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * A static entry point that only wraps the constructor. It has no caching, so two create calls
   * give two separate factories.
   */
  public static GetCollectionsBySubjectsPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCollectionsBySubjectsPaginatedInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Lets tests or hand-written wiring build the interactor directly from concrete dependencies.
   */
  public static GetCollectionsBySubjectsPaginatedInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetCollectionsBySubjectsPaginatedInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
