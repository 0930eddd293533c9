/*
 * Builds InterestsViewModel instances for Dagger. The factory stores six providers, and each get()
 * resolves all of them and passes the results to newInstance, which calls the constructor. The
 * static create and newInstance methods give callers the same wiring without constructing a
 * factory by hand.
 */
package com.cyvafen.catalog.v2.interests;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.catalog.v2.interests.repository.InterestsRepository;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The field order mirrors the constructor's parameter order, and get() and newInstance rely on
 * that order when passing values along.
 */
public final class InterestsViewModel_Factory implements Factory<InterestsViewModel> {
  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Both dispatcher providers share one type, so the compiler would not catch the IO and main
   * dispatchers being swapped in any of the argument lists below.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public InterestsViewModel_Factory(Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public InterestsViewModel get() {
    // Every call resolves all six providers and constructs a new view model; whether the
    // dependencies themselves are shared depends on what each provider returns.
    return newInstance(interestsRepositoryProvider.get(), babyPrefsProvider.get(), userPrefsProvider.get(), eventLoggerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static InterestsViewModel_Factory create(
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new InterestsViewModel_Factory(interestsRepositoryProvider, babyPrefsProvider, userPrefsProvider, eventLoggerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Direct constructor pass-through, usable when the dependencies are already in hand.
   */
  public static InterestsViewModel newInstance(InterestsRepository interestsRepository,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPrefs, IEventLogger eventLogger,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new InterestsViewModel(interestsRepository, babyPrefs, userPrefs, eventLogger, ioDispatcher, mainDispatcher);
  }
}
