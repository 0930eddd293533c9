/*
 * Builds GetSkillActivitiesInteractor objects from five providers: IUserPrefsV2, IBabyPrefs,
 * CatalogServiceV4, SearchResultTransformer and a CoroutineDispatcher. The constructor only stores
 * the providers. Each get call reads all five in that order and passes the values to newInstance,
 * which calls the interactor's constructor. Unlike the other factories in this package, the
 * dependency list includes a transformer from this package as well as the service and preference
 * types.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory; its state is the five final provider fields.
 */
public final class GetSkillActivitiesInteractor_Factory implements Factory<GetSkillActivitiesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  /**
   * Supplies the SearchResultTransformer handed to each new interactor; it sits fourth, between
   * the catalog service and the dispatcher.
   */
  private final Provider<SearchResultTransformer> searchResultTransformerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the five providers without calling them; nothing is resolved until get.
   */
  public GetSkillActivitiesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.searchResultTransformerProvider = searchResultTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads every provider once per call, transformer included, and returns a new interactor each
   * time.
   */
  @Override
  public GetSkillActivitiesInteractor get() {
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), searchResultTransformerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; returns a new factory
   * each call.
   */
  public static GetSkillActivitiesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSkillActivitiesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, searchResultTransformerProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from ready objects and bypasses the providers; the transformer must be
   * passed fourth, just before the dispatcher.
   */
  public static GetSkillActivitiesInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4,
      SearchResultTransformer searchResultTransformer, CoroutineDispatcher ioDispatcher) {
    return new GetSkillActivitiesInteractor(userPrefs, babyPrefs, catalogServiceV4, searchResultTransformer, ioDispatcher);
  }
}
