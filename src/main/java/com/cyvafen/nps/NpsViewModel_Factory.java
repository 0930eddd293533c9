/*
 * Creates NpsViewModel instances through Dagger's Factory. The constructor stores five providers,
 * and get() fetches one value from each and passes them to newInstance, which calls the
 * NpsViewModel constructor. Nothing is cached, so every get() builds a new view model and asks
 * every provider again. create() is only a static wrapper around the constructor.
 */
package com.cyvafen.nps;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.nps.repository.NpsRepository;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NpsViewModel_Factory implements Factory<NpsViewModel> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<NpsRepository> npsRepositoryProvider;

  private final Provider<NpsEventBus> npsEventBusProvider;

  /**
   * mainDispatcherProvider and ioDispatcherProvider have the same type, so their order in the
   * constructor, create() and newInstance is the only thing keeping them apart; a swap would
   * compile without any warning.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NpsViewModel_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<NpsRepository> npsRepositoryProvider,
      Provider<NpsEventBus> npsEventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.npsRepositoryProvider = npsRepositoryProvider;
    this.npsEventBusProvider = npsEventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NpsViewModel get() {
    // Arguments are evaluated left to right, so the event logger is obtained first, and a throwing
    // provider stops the remaining ones from being called.
    return newInstance(eventLoggerProvider.get(), npsRepositoryProvider.get(), npsEventBusProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static NpsViewModel_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<NpsRepository> npsRepositoryProvider,
      Provider<NpsEventBus> npsEventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NpsViewModel_Factory(eventLoggerProvider, npsRepositoryProvider, npsEventBusProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  public static NpsViewModel newInstance(IEventLogger eventLogger, NpsRepository npsRepository,
      NpsEventBus npsEventBus, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new NpsViewModel(eventLogger, npsRepository, npsEventBus, mainDispatcher, ioDispatcher);
  }
}
