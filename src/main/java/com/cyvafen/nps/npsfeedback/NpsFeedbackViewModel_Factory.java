package com.cyvafen.nps.npsfeedback;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.nps.repository.NpsRepository;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds NpsFeedbackViewModel from five providers. Each call to get() builds a new view model and
 * asks every provider again, so shared instances exist only where a provider's own scope supplies
 * them.
 */
public final class NpsFeedbackViewModel_Factory implements Factory<NpsFeedbackViewModel> {
  private final Provider<NpsRepository> npsRepositoryProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<NpsEventBus> npsEventBusProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatchers have the type CoroutineDispatcher, so only argument position keeps IO and
   * main apart. Swapping them still compiles.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public NpsFeedbackViewModel_Factory(Provider<NpsRepository> npsRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<NpsEventBus> npsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.npsRepositoryProvider = npsRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.npsEventBusProvider = npsEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public NpsFeedbackViewModel get() {
    // All five providers are resolved, in constructor order, before the view model is built. A
    // failure in any provider stops construction.
    return newInstance(npsRepositoryProvider.get(), eventLoggerProvider.get(), npsEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static NpsFeedbackViewModel_Factory create(Provider<NpsRepository> npsRepositoryProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<NpsEventBus> npsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new NpsFeedbackViewModel_Factory(npsRepositoryProvider, eventLoggerProvider, npsEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds the view model from instances already in hand and skips the providers. The argument
   * order must match the NpsFeedbackViewModel constructor.
   */
  public static NpsFeedbackViewModel newInstance(NpsRepository npsRepository,
      IEventLogger eventLogger, NpsEventBus npsEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new NpsFeedbackViewModel(npsRepository, eventLogger, npsEventBus, ioDispatcher, mainDispatcher);
  }
}
