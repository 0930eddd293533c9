package com.cyvafen.interactors.articledetails;

import com.cyvafen.api.ArticleService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides SaveFavoriteArticleInteractor instances for Dagger from providers of ArticleService,
 * baby preferences, user preferences and a coroutine dispatcher. The constructor and the static
 * create only capture the providers. Every get() resolves them and forwards the values to
 * newInstance, which calls the interactor's constructor. The dependency list and order match the
 * remove-favorite article factory.
 */
public final class SaveFavoriteArticleInteractor_Factory implements Factory<SaveFavoriteArticleInteractor> {
  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveFavoriteArticleInteractor_Factory(Provider<ArticleService> articleServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No null checks here; a missing provider throws only when get() calls it.
    this.articleServiceProvider = articleServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefProvider = userPrefProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveFavoriteArticleInteractor get() {
    // Builds a new interactor per call from freshly read providers. Keep the order service, baby
    // prefs, user prefs, dispatcher in step with newInstance.
    return newInstance(articleServiceProvider.get(), babyPrefsProvider.get(), userPrefProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveFavoriteArticleInteractor_Factory create(
      Provider<ArticleService> articleServiceProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Always allocates a new factory; it is never shared.
    return new SaveFavoriteArticleInteractor_Factory(articleServiceProvider, babyPrefsProvider, userPrefProvider, ioDispatcherProvider);
  }

  public static SaveFavoriteArticleInteractor newInstance(ArticleService articleService,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPref, CoroutineDispatcher ioDispatcher) {
    return new SaveFavoriteArticleInteractor(articleService, babyPrefs, userPref, ioDispatcher);
  }
}
