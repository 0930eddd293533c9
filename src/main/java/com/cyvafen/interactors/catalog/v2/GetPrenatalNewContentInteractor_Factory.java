/*
 * Builds GetPrenatalNewContentInteractor instances for Dagger from five providers: user
 * preferences, baby preferences, the catalog service, a search activity item transformer and an IO
 * coroutine dispatcher. create wraps the providers in a factory. get pulls one value from each
 * provider and hands them to newInstance, which calls the interactor's constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPrenatalNewContentInteractor_Factory implements Factory<GetPrenatalNewContentInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<SearchActivityItemTransformer> transformerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public GetPrenatalNewContentInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchActivityItemTransformer> transformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.transformerProvider = transformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPrenatalNewContentInteractor get() {
    // Every call asks each provider again, so whether dependencies are shared between interactors
    // depends on how each provider is scoped. The argument order must match newInstance's
    // parameter order.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), transformerProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPrenatalNewContentInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchActivityItemTransformer> transformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPrenatalNewContentInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, transformerProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds the dependencies build an interactor directly, without going
   * through providers.
   */
  public static GetPrenatalNewContentInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4,
      SearchActivityItemTransformer transformer, CoroutineDispatcher ioDispatcher) {
    return new GetPrenatalNewContentInteractor(userPrefsV2, babyPrefs, catalogServiceV4, transformer, ioDispatcher);
  }
}
