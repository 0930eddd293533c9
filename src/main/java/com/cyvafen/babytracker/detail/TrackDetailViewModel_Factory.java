/*
 * Builds TrackDetailViewModel instances for Dagger from three providers: a BabyTackerRepository,
 * an IO CoroutineDispatcher and a main CoroutineDispatcher. get() draws one value from each
 * provider and passes them to newInstance, which calls the view model constructor in the same
 * order. create is a static shortcut that just wraps the three providers in a new factory.
 */
package com.cyvafen.babytracker.detail;

import com.cyvafen.babytracker.BabyTackerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackDetailViewModel_Factory implements Factory<TrackDetailViewModel> {
  private final Provider<BabyTackerRepository> trackerRepositoryProvider;

  /**
   * This provider and mainDispatcherProvider share the type CoroutineDispatcher, so only their
   * position in the constructor and create tells them apart; passing them in swapped order would
   * silently swap the dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public TrackDetailViewModel_Factory(Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public TrackDetailViewModel get() {
    // Each call asks every provider again, so whether two view models share a repository or
    // dispatcher depends on how those providers are scoped.
    return newInstance(trackerRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static TrackDetailViewModel_Factory create(
      Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TrackDetailViewModel_Factory(trackerRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static TrackDetailViewModel newInstance(
      BabyTackerRepository trackerRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new TrackDetailViewModel(trackerRepository, ioDispatcher, mainDispatcher);
  }
}
