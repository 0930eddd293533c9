/*
 * Creates AskQuestionInteractor objects from four providers: a GPTService, IBabyPrefs,
 * IUserPrefsV2 and a CoroutineDispatcher. The constructor and create only store the providers. get
 * fetches one value from each, in that order, and newInstance passes them by position to the
 * interactor constructor.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AskQuestionInteractor_Factory implements Factory<AskQuestionInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The baby and user preference providers have distinct types, so swapping them in a call fails
   * to compile rather than wiring the wrong object.
   */
  public AskQuestionInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AskQuestionInteractor get() {
    // Each dependency is resolved at call time, so any change in what the providers return shows
    // up in the next interactor built.
    return newInstance(chatGptServiceProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), ioDispatcherProvider.get());
  }

  public static AskQuestionInteractor_Factory create(Provider<GPTService> chatGptServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AskQuestionInteractor_Factory(chatGptServiceProvider, babyPrefsProvider, userPrefsV2Provider, ioDispatcherProvider);
  }

  public static AskQuestionInteractor newInstance(GPTService chatGptService,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPrefsV2, CoroutineDispatcher ioDispatcher) {
    return new AskQuestionInteractor(chatGptService, babyPrefs, userPrefsV2, ioDispatcher);
  }
}
