/*
 * Produces StartConversationInteractor objects from providers of a GPTService, IUserPrefsV2,
 * IBabyPrefs and a CoroutineDispatcher. The providers sit in final fields until get is called. get
 * pulls one value from each and passes them through newInstance to the interactor constructor.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StartConversationInteractor_Factory implements Factory<StartConversationInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * User preferences come before baby preferences here, the reverse of
   * AskQuestionInteractor_Factory; because the types differ, a swapped argument is caught at
   * compile time.
   */
  public StartConversationInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StartConversationInteractor get() {
    // Arguments are evaluated left to right, so the service provider is queried first and the
    // dispatcher last on every call.
    return newInstance(chatGptServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static StartConversationInteractor_Factory create(
      Provider<GPTService> chatGptServiceProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StartConversationInteractor_Factory(chatGptServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static StartConversationInteractor newInstance(GPTService chatGptService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new StartConversationInteractor(chatGptService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
