/*
 * Produces GetArticleInteractor instances for Dagger. This is the only factory here with five
 * dependencies: baby preferences, user preferences, ArticleService, ArticleServiceV4 and a
 * coroutine dispatcher. The providers are stored on construction or through create and read only
 * when get() runs. get() then passes the five values, in constructor order, to newInstance. Both
 * article service types are requested side by side, so the interactor receives each separately.
 */
package com.cyvafen.interactors.articledetails;

import com.cyvafen.api.ArticleService;
import com.cyvafen.api.ArticleServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArticleInteractor_Factory implements Factory<GetArticleInteractor> {
  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefProvider;

  /**
   * The ArticleService provider; the ArticleServiceV4 provider is the next field, and the two are
   * kept apart and passed in separate positions.
   */
  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<ArticleServiceV4> articleServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArticleInteractor_Factory(Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefProvider,
      Provider<ArticleService> articleServiceProvider,
      Provider<ArticleServiceV4> articleServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores references; any null provider fails at the first get(), not during construction.
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefProvider = userPrefProvider;
    this.articleServiceProvider = articleServiceProvider;
    this.articleServiceV4Provider = articleServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArticleInteractor get() {
    // Each call re-reads all five providers and builds a new interactor. The order runs baby
    // prefs, user prefs, service, V4 service, dispatcher; swapping the two services would feed the
    // wrong one into each slot.
    return newInstance(babyPrefsProvider.get(), userPrefProvider.get(), articleServiceProvider.get(), articleServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetArticleInteractor_Factory create(Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefProvider,
      Provider<ArticleService> articleServiceProvider,
      Provider<ArticleServiceV4> articleServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArticleInteractor_Factory(babyPrefsProvider, userPrefProvider, articleServiceProvider, articleServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor from ready values without going through providers.
   */
  public static GetArticleInteractor newInstance(IBabyPrefs babyPrefs, IUserPrefsV2 userPref,
      ArticleService articleService, ArticleServiceV4 articleServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new GetArticleInteractor(babyPrefs, userPref, articleService, articleServiceV4, ioDispatcher);
  }
}
