/*
 * Supplies SavedMessageViewModel objects for Dagger. One Provider is stored per constructor
 * dependency, and each get() call pulls a value from every provider and passes them to
 * newInstance, which creates a new view model. create builds the factory from providers, and
 * newInstance builds the view model from values already in hand.
 */
package com.cyvafen.gpt.saved;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.gpt.repository.ChatGptRepository;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedMessageViewModel_Factory implements Factory<SavedMessageViewModel> {
  private final Provider<ChatGptRepository> chatGptRepositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * The IO and main dispatchers share the type CoroutineDispatcher, so only argument position
   * tells them apart in the constructor, get() and newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SavedMessageViewModel_Factory(Provider<ChatGptRepository> chatGptRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.chatGptRepositoryProvider = chatGptRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SavedMessageViewModel get() {
    // The order here must match newInstance: swapping the two dispatcher arguments would still
    // compile, yet it would hand the view model the IO dispatcher where the main one is expected.
    return newInstance(chatGptRepositoryProvider.get(), disposablesProvider.get(), eventLoggerProvider.get(), networkUtilsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SavedMessageViewModel_Factory create(
      Provider<ChatGptRepository> chatGptRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SavedMessageViewModel_Factory(chatGptRepositoryProvider, disposablesProvider, eventLoggerProvider, networkUtilsProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SavedMessageViewModel newInstance(ChatGptRepository chatGptRepository,
      CompositeDisposable disposables, IEventLogger eventLogger, NetworkUtils networkUtils,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // Argument order follows the view model constructor; get() relies on this method, so both
    // paths build the view model the same way.
    return new SavedMessageViewModel(chatGptRepository, disposables, eventLogger, networkUtils, ioDispatcher, mainDispatcher);
  }
}
