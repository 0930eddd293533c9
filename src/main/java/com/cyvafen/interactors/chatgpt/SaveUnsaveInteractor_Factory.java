/*
 * Makes SaveUnsaveInteractor objects from a GPTService provider and a CoroutineDispatcher
 * provider. Both are kept unread in final fields. Each get call resolves them and hands them to
 * newInstance, which invokes the interactor constructor.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveUnsaveInteractor_Factory implements Factory<SaveUnsaveInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveUnsaveInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveUnsaveInteractor get() {
    return newInstance(chatGptServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveUnsaveInteractor_Factory create(Provider<GPTService> chatGptServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Equivalent to the public constructor; both only keep the providers and do no lookups.
    return new SaveUnsaveInteractor_Factory(chatGptServiceProvider, ioDispatcherProvider);
  }

  public static SaveUnsaveInteractor newInstance(GPTService chatGptService,
      CoroutineDispatcher ioDispatcher) {
    // Usable without any providers when the service and dispatcher are already at hand.
    return new SaveUnsaveInteractor(chatGptService, ioDispatcher);
  }
}
