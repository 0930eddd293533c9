/*
 * Produces AnswerFeedbackInteractor objects from a GPTService provider and a CoroutineDispatcher
 * provider. The two providers are held in final fields. get reads each one once per call, and
 * newInstance turns the pair into an interactor.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AnswerFeedbackInteractor_Factory implements Factory<AnswerFeedbackInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AnswerFeedbackInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AnswerFeedbackInteractor get() {
    // Values are fetched on every call and never cached here, so two get calls yield two distinct
    // interactors.
    return newInstance(chatGptServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static AnswerFeedbackInteractor_Factory create(
      Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AnswerFeedbackInteractor_Factory(chatGptServiceProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller build the interactor straight from ready objects, skipping the providers.
   */
  public static AnswerFeedbackInteractor newInstance(GPTService chatGptService,
      CoroutineDispatcher ioDispatcher) {
    return new AnswerFeedbackInteractor(chatGptService, ioDispatcher);
  }
}
