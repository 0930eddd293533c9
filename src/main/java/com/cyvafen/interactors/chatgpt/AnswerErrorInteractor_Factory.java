/*
 * Supplies AnswerErrorInteractor instances, pairing a GPTService with a CoroutineDispatcher.
 * create or the constructor keeps both providers unread. get resolves them and defers to
 * newInstance, which calls the interactor constructor with the service first and the dispatcher
 * second.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AnswerErrorInteractor_Factory implements Factory<AnswerErrorInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AnswerErrorInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AnswerErrorInteractor get() {
    // A null provider passed in earlier only fails here, with a NullPointerException, because the
    // constructor just stores it.
    return newInstance(chatGptServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static AnswerErrorInteractor_Factory create(Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AnswerErrorInteractor_Factory(chatGptServiceProvider, ioDispatcherProvider);
  }

  public static AnswerErrorInteractor newInstance(GPTService chatGptService,
      CoroutineDispatcher ioDispatcher) {
    return new AnswerErrorInteractor(chatGptService, ioDispatcher);
  }
}
