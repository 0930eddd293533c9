/*
 * Turns four dependency providers into GetExpertDetailsInteractor objects on demand. Construction
 * or create stores the providers. Each get() fetches user prefs, baby prefs, the catalog service
 * and the IO dispatcher, then passes them to newInstance, which calls the interactor's
 * constructor. Nothing is cached between calls.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetExpertDetailsInteractor_Factory implements Factory<GetExpertDetailsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Accepts the providers without inspecting or invoking them. Problems with a provider surface
   * only when get() runs.
   */
  public GetExpertDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetExpertDetailsInteractor get() {
    // A new interactor is created every call. If any provider throws, the exception reaches the
    // caller and no interactor is built.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Delegates directly to the constructor, so the factory built here behaves the same as one
   * created with new.
   */
  public static GetExpertDetailsInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetExpertDetailsInteractor_Factory(userPrefsProvider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Static, letting code outside a Dagger graph build the interactor from values it already holds.
   */
  public static GetExpertDetailsInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetExpertDetailsInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
