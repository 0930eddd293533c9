/*
 * Creates SendFeedbackInteractor instances for Dagger from only three providers: ArticleService,
 * user preferences and a coroutine dispatcher. Unlike the other article factories, it takes no
 * baby preferences. The providers are stored and read only inside get(), which passes the three
 * values to newInstance and so to the interactor's constructor.
 */
package com.cyvafen.interactors.articledetails;

import com.cyvafen.api.ArticleService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SendFeedbackInteractor_Factory implements Factory<SendFeedbackInteractor> {
  private final Provider<ArticleService> articleServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SendFeedbackInteractor_Factory(Provider<ArticleService> articleServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Plain assignments; a null provider fails only at get().
    this.articleServiceProvider = articleServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendFeedbackInteractor get() {
    // Re-reads all three providers for each new interactor, in newInstance's order: service, user
    // prefs, dispatcher.
    return newInstance(articleServiceProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SendFeedbackInteractor_Factory create(
      Provider<ArticleService> articleServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a new factory wrapping exactly these providers on each call.
    return new SendFeedbackInteractor_Factory(articleServiceProvider, userPrefsProvider, ioDispatcherProvider);
  }

  public static SendFeedbackInteractor newInstance(ArticleService articleService,
      IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    return new SendFeedbackInteractor(articleService, userPrefs, ioDispatcher);
  }
}
