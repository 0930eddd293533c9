/*
 * Builds GetMasterClassDetailInteractor objects from four providers: IUserPrefsV2,
 * CatalogServiceV4, IBabyPrefs and a CoroutineDispatcher. The constructor only keeps the
 * providers. Each get call reads them and forwards the values to newInstance, which calls the
 * interactor's constructor. In this factory the catalog service comes before the baby prefs, the
 * reverse of several sibling factories in this package.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; the only state is the four final provider fields, set once in the
 * constructor.
 */
public final class GetMasterClassDetailInteractor_Factory implements Factory<GetMasterClassDetailInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public GetMasterClassDetailInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls each provider once, in parameter order, and returns a new interactor on every call.
   */
  @Override
  public GetMasterClassDetailInteractor get() {
    return newInstance(userPrefsV2Provider.get(), catalogServiceV4Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; each call returns a new
   * factory.
   */
  public static GetMasterClassDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMasterClassDetailInteractor_Factory(userPrefsV2Provider, catalogServiceV4Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Creates the interactor from ready objects without any provider; arguments must stay in the
   * order user prefs, catalog service, baby prefs, dispatcher.
   */
  public static GetMasterClassDetailInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 catalogServiceV4, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new GetMasterClassDetailInteractor(userPrefs, catalogServiceV4, babyPrefs, ioDispatcher);
  }
}
