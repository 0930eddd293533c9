/*
 * Creates GetInterestActivitiesPaginatedInteractor objects for dependency injection from four
 * providers: user prefs, baby prefs, the catalog service and a dispatcher. The providers are
 * stored at construction. Each get() resolves them in that order and hands them to newInstance,
 * which runs the interactor constructor. Separate get() calls return separate interactors.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInterestActivitiesPaginatedInteractor_Factory implements Factory<GetInterestActivitiesPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Holds the IBabyPrefs provider under a V2-suffixed name. Its value is the interactor's second
   * argument.
   */
  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects on its
   * dependencies.
   */
  public GetInterestActivitiesPaginatedInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInterestActivitiesPaginatedInteractor get() {
    // Each call resolves all four providers anew. The factory never reuses an earlier interactor.
    return newInstance(userPrefsProvider.get(), babyPrefsV2Provider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetInterestActivitiesPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInterestActivitiesPaginatedInteractor_Factory(userPrefsProvider, babyPrefsV2Provider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Static construction path used by get() and usable directly when the dependencies are already
   * in hand.
   */
  public static GetInterestActivitiesPaginatedInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefsV2, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetInterestActivitiesPaginatedInteractor(userPrefs, babyPrefsV2, catalogServiceV4, ioDispatcher);
  }
}
