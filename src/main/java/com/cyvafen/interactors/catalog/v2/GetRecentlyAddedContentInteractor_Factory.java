/*
 * Builds GetRecentlyAddedContentInteractor objects from four providers: IUserPrefsV2, IBabyPrefs,
 * CatalogServiceV4 and a CoroutineDispatcher. The constructor holds on to the providers without
 * reading them. Each get call resolves all four and forwards them to newInstance, which invokes
 * the interactor's constructor. The order is user prefs, baby prefs, catalog service, dispatcher
 * everywhere in this factory.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; the only state is the four final provider fields.
 */
public final class GetRecentlyAddedContentInteractor_Factory implements Factory<GetRecentlyAddedContentInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unread, so dependency creation waits until get runs.
   */
  public GetRecentlyAddedContentInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls every provider once, in parameter order. Each call returns a newly constructed
   * interactor.
   */
  @Override
  public GetRecentlyAddedContentInteractor get() {
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call makes a new
   * factory.
   */
  public static GetRecentlyAddedContentInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentlyAddedContentInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor directly from resolved objects; IBabyPrefs precedes CatalogServiceV4
   * here, as in the interactor's constructor.
   */
  public static GetRecentlyAddedContentInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetRecentlyAddedContentInteractor(userPrefs, babyPrefs, catalogServiceV4, ioDispatcher);
  }
}
