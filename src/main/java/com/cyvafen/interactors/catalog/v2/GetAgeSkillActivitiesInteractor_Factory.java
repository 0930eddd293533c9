/*
 * Creates GetAgeSkillActivitiesInteractor objects for Dagger from user prefs, baby prefs, the V4
 * catalog service, a search result transformer and a coroutine dispatcher. The constructor and
 * create() store providers without calling them. get() resolves every provider on each call and
 * passes the results, in the same order as the fields, to newInstance(). newInstance() is the only
 * place that calls the interactor constructor, and it can also be used directly with concrete
 * values.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAgeSkillActivitiesInteractor_Factory implements Factory<GetAgeSkillActivitiesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  private final Provider<SearchResultTransformer> searchResultTransformerProvider;

  /**
   * This provider is stored last and resolved last, matching its position as the final constructor
   * argument of the interactor.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAgeSkillActivitiesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
    this.searchResultTransformerProvider = searchResultTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAgeSkillActivitiesInteractor get() {
    // Resolution happens at call time, not at construction time, so a provider that fails surfaces
    // its error here rather than when the factory is created. A provider that throws also stops
    // the providers after it from being resolved.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), catalogServiceV4Provider.get(), searchResultTransformerProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAgeSkillActivitiesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CatalogServiceV4> catalogServiceV4Provider,
      Provider<SearchResultTransformer> searchResultTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAgeSkillActivitiesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, catalogServiceV4Provider, searchResultTransformerProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order mirrors the interactor constructor. Changing one of them means changing both,
   * together with get() and create(), which forward arguments by position.
   */
  public static GetAgeSkillActivitiesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CatalogServiceV4 catalogServiceV4,
      SearchResultTransformer searchResultTransformer, CoroutineDispatcher ioDispatcher) {
    return new GetAgeSkillActivitiesInteractor(userPrefsV2, babyPrefs, catalogServiceV4, searchResultTransformer, ioDispatcher);
  }
}
