/*
 * Supplies RemoveFavoriteArticleInteractor instances for Dagger. The factory keeps providers for
 * ArticleService, baby preferences, user preferences and an I/O dispatcher, and resolves them
 * lazily inside get(). get() passes the four values to newInstance, which builds the interactor.
 * The order here is service, baby prefs, user prefs, dispatcher; this is the same as the
 * save-favorite article factory, and it differs from the activity favorite factories, which take
 * user prefs before baby prefs.
 */
package com.cyvafen.interactors.articledetails;

import com.cyvafen.api.ArticleService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveFavoriteArticleInteractor_Factory implements Factory<RemoveFavoriteArticleInteractor> {
  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveFavoriteArticleInteractor_Factory(Provider<ArticleService> articleServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // References are only kept; a null provider fails later at get().
    this.articleServiceProvider = articleServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefProvider = userPrefProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveFavoriteArticleInteractor get() {
    // Resolves all four providers again on every call and returns a new interactor, in
    // newInstance's order.
    return newInstance(articleServiceProvider.get(), babyPrefsProvider.get(), userPrefProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveFavoriteArticleInteractor_Factory create(
      Provider<ArticleService> articleServiceProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveFavoriteArticleInteractor_Factory(articleServiceProvider, babyPrefsProvider, userPrefProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies.
   */
  public static RemoveFavoriteArticleInteractor newInstance(ArticleService articleService,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPref, CoroutineDispatcher ioDispatcher) {
    return new RemoveFavoriteArticleInteractor(articleService, babyPrefs, userPref, ioDispatcher);
  }
}
