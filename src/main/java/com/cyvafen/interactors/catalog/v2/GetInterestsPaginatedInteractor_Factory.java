/*
 * Builds GetInterestsPaginatedInteractor objects from four providers: IUserPrefsV2, IBabyPrefs,
 * CatalogServiceV4 and a CoroutineDispatcher. The constructor only stores the providers. Each get
 * call reads all four providers and passes the results to newInstance, which calls the
 * interactor's constructor with the arguments in that same order.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so code that needs the interactor can ask for it through get; the
 * only state is the four final provider fields.
 */
public final class GetInterestsPaginatedInteractor_Factory implements Factory<GetInterestsPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public GetInterestsPaginatedInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads the providers in the order user prefs, baby prefs, catalog service, dispatcher. Every
   * call builds a new interactor; whether the providers hand back shared objects depends on how
   * they are bound.
   */
  @Override
  public GetInterestsPaginatedInteractor get() {
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order; each call returns a new
   * factory.
   */
  public static GetInterestsPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInterestsPaginatedInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor directly from ready objects and bypasses the providers; IBabyPrefs comes
   * before CatalogServiceV4 here, matching the interactor's constructor.
   */
  public static GetInterestsPaginatedInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetInterestsPaginatedInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
