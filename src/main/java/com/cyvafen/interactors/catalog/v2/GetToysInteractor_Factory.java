/*
 * Builds GetToysInteractor objects from three providers: IUserPrefsV2, CatalogServiceV4 and a
 * CoroutineDispatcher, with no IBabyPrefs. The constructor only stores the providers. Each get
 * call resolves all three in order and forwards them to newInstance, which invokes the
 * interactor's constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; its state is three final provider fields.
 */
public final class GetToysInteractor_Factory implements Factory<GetToysInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unread until get runs.
   */
  public GetToysInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads each provider once, in parameter order, and returns a new interactor on every call.
   */
  @Override
  public GetToysInteractor get() {
    return newInstance(userPrefsV2Provider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; each call returns a new
   * factory.
   */
  public static GetToysInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetToysInteractor_Factory(userPrefsV2Provider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from ready objects and bypasses the providers; the order is user prefs,
   * catalog service, dispatcher.
   */
  public static GetToysInteractor newInstance(IUserPrefsV2 userPrefs,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetToysInteractor(userPrefs, catalogServiceV4, ioDispatcher);
  }
}
