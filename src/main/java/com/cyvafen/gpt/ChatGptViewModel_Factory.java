/*
 * Builds ChatGptViewModel objects for Dagger from seven providers, covering the repository,
 * logging, preferences, network checks, the user-experience helper and two coroutine dispatchers.
 * create wraps the providers, and get resolves each in declaration order and hands the results to
 * newInstance, which calls the constructor. Nothing is cached, so each get yields a new view
 * model.
 */
package com.cyvafen.gpt;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.gpt.repository.ChatGptRepository;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatGptViewModel_Factory implements Factory<ChatGptViewModel> {
  private final Provider<ChatGptRepository> chatGptRepositoryProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * Shares its type with mainDispatcherProvider, so only argument position separates the IO
   * dispatcher from the main one. Swapping them compiles but hands each dispatcher to the other's
   * constructor slot.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Stores the providers without null checks, so a null one fails only when get is called.
   */
  public ChatGptViewModel_Factory(Provider<ChatGptRepository> chatGptRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.chatGptRepositoryProvider = chatGptRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ChatGptViewModel get() {
    // Resolves all seven providers left to right on every call, and an exception from any provider
    // aborts the build before the later providers are asked.
    return newInstance(chatGptRepositoryProvider.get(), eventLoggerProvider.get(), userPrefsProvider.get(), networkUtilsProvider.get(), userExperienceHelperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ChatGptViewModel_Factory create(
      Provider<ChatGptRepository> chatGptRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ChatGptViewModel_Factory(chatGptRepositoryProvider, eventLoggerProvider, userPrefsProvider, networkUtilsProvider, userExperienceHelperProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Forwards ioDispatcher before mainDispatcher, matching the constructor's order. Since both are
   * CoroutineDispatcher, the compiler would not notice a reorder here or in the constructor.
   */
  public static ChatGptViewModel newInstance(ChatGptRepository chatGptRepository,
      IEventLogger eventLogger, IUserPrefsV2 userPrefs, NetworkUtils networkUtils,
      UserExperienceHelper userExperienceHelper, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ChatGptViewModel(chatGptRepository, eventLogger, userPrefs, networkUtils, userExperienceHelper, ioDispatcher, mainDispatcher);
  }
}
