/*
 * Builds GetPrenatalArticlesCollectionPaginatedInteractor objects from four providers:
 * IUserPrefsV2, CatalogServiceV4, IBabyPrefs and a CoroutineDispatcher. The constructor records
 * the providers only. Each get call resolves all four and passes them to newInstance, which
 * forwards them unchanged to the interactor's constructor. The parameter order is user prefs,
 * catalog service, baby prefs, dispatcher throughout this factory.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; its state is the four final provider fields and nothing else.
 */
public final class GetPrenatalArticlesCollectionPaginatedInteractor_Factory implements Factory<GetPrenatalArticlesCollectionPaginatedInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without invoking them, so no dependency is created until get is called.
   */
  public GetPrenatalArticlesCollectionPaginatedInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads each provider once per call, in parameter order, and hands the values to newInstance.
   * Each call therefore yields a new interactor.
   */
  @Override
  public GetPrenatalArticlesCollectionPaginatedInteractor get() {
    return newInstance(userPrefsProvider.get(), catalogServiceV4Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; returns a new factory
   * each time.
   */
  public static GetPrenatalArticlesCollectionPaginatedInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPrenatalArticlesCollectionPaginatedInteractor_Factory(userPrefsProvider, catalogServiceV4Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from already resolved objects and bypasses the providers;
   * CatalogServiceV4 must stay ahead of IBabyPrefs to match the interactor's constructor.
   */
  public static GetPrenatalArticlesCollectionPaginatedInteractor newInstance(
      IUserPrefsV2 userPrefs, CatalogServiceV4 catalogServiceV4, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetPrenatalArticlesCollectionPaginatedInteractor(userPrefs, catalogServiceV4, babyPrefs, ioDispatcher);
  }
}
