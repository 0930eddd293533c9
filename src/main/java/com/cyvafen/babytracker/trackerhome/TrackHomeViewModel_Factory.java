/*
 * Builds TrackHomeViewModel instances for Dagger from four providers: a BabyTackerRepository, an
 * IUserPrefsV2, an IO dispatcher and a main dispatcher. get() takes one value from each provider
 * per call and hands them to newInstance, which passes them to the view model constructor in that
 * same order. create only wraps the providers in a new factory, so no dependency is resolved until
 * get() runs.
 */
package com.cyvafen.babytracker.trackerhome;

import com.cyvafen.babytracker.BabyTackerRepository;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackHomeViewModel_Factory implements Factory<TrackHomeViewModel> {
  private final Provider<BabyTackerRepository> trackerRepositoryProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Shares the CoroutineDispatcher type with mainDispatcherProvider, so the two are matched by
   * argument position alone; swapping them in a call would compile but exchange the IO and main
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public TrackHomeViewModel_Factory(Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public TrackHomeViewModel get() {
    // Providers are read in declaration order on every call, so each view model gets whatever its
    // providers return at that moment.
    return newInstance(trackerRepositoryProvider.get(), userPrefsV2Provider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static TrackHomeViewModel_Factory create(
      Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TrackHomeViewModel_Factory(trackerRepositoryProvider, userPrefsV2Provider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static TrackHomeViewModel newInstance(BabyTackerRepository trackerRepository,
      IUserPrefsV2 userPrefsV2, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new TrackHomeViewModel(trackerRepository, userPrefsV2, ioDispatcher, mainDispatcher);
  }
}
