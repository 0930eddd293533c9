/*
 * Builds SavedMessageInteractor objects from providers of a GPTService, IBabyPrefs, IUserPrefsV2
 * and a CoroutineDispatcher. Providers are stored at construction and resolved only inside get.
 * Their values pass through newInstance in the order service, baby preferences, user preferences,
 * dispatcher, which matches the interactor constructor.
 */
package com.cyvafen.interactors.chatgpt;

import com.cyvafen.api.GPTService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedMessageInteractor_Factory implements Factory<SavedMessageInteractor> {
  private final Provider<GPTService> chatGptServiceProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Holds the IUserPrefsV2 provider, whose value becomes the third constructor argument.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SavedMessageInteractor_Factory(Provider<GPTService> chatGptServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.chatGptServiceProvider = chatGptServiceProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SavedMessageInteractor get() {
    // Returns a fresh interactor per call; Java evaluates the arguments left to right, so each
    // provider is called exactly once per call, in that order.
    return newInstance(chatGptServiceProvider.get(), babyPrefsProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SavedMessageInteractor_Factory create(Provider<GPTService> chatGptServiceProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SavedMessageInteractor_Factory(chatGptServiceProvider, babyPrefsProvider, userPrefsProvider, ioDispatcherProvider);
  }

  public static SavedMessageInteractor newInstance(GPTService chatGptService, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    // Takes already built dependencies, so it is the entry point when no providers are involved.
    return new SavedMessageInteractor(chatGptService, babyPrefs, userPrefs, ioDispatcher);
  }
}
