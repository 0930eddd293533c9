/*
 * Creates MarkArticleReadInteractor instances for Dagger from providers of user preferences,
 * ArticleService, baby preferences and a coroutine dispatcher. The factory only stores the
 * providers and reads each of them when get() is called. get() passes the values to newInstance,
 * which calls the interactor's constructor. In this order, user prefs come first and the service
 * sits between the two preference types. create returns a new factory wrapping the given
 * providers.
 */
package com.cyvafen.interactors.articledetails;

import com.cyvafen.api.ArticleService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkArticleReadInteractor_Factory implements Factory<MarkArticleReadInteractor> {
  private final Provider<IUserPrefsV2> userPrefProvider;

  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MarkArticleReadInteractor_Factory(Provider<IUserPrefsV2> userPrefProvider,
      Provider<ArticleService> articleServiceProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores without validation; a null provider only shows up as a NullPointerException inside
    // get().
    this.userPrefProvider = userPrefProvider;
    this.articleServiceProvider = articleServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarkArticleReadInteractor get() {
    // A new interactor per call, with providers re-read each time. The order user prefs, service,
    // baby prefs, dispatcher must match newInstance.
    return newInstance(userPrefProvider.get(), articleServiceProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static MarkArticleReadInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefProvider, Provider<ArticleService> articleServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each call yields its own factory tied to the providers passed in.
    return new MarkArticleReadInteractor_Factory(userPrefProvider, articleServiceProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static MarkArticleReadInteractor newInstance(IUserPrefsV2 userPref,
      ArticleService articleService, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new MarkArticleReadInteractor(userPref, articleService, babyPrefs, ioDispatcher);
  }
}
