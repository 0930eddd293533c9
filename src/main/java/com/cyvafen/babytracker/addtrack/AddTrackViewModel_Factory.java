/*
 * Builds AddTrackViewModel objects from a BabyTackerRepository and two CoroutineDispatcher values.
 * get() resolves the three providers and forwards them to newInstance, so every call produces a
 * new view model and nothing is kept in the factory.
 */
package com.cyvafen.babytracker.addtrack;

import com.cyvafen.babytracker.BabyTackerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddTrackViewModel_Factory implements Factory<AddTrackViewModel> {
  private final Provider<BabyTackerRepository> trackerRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatcher providers have the same type, so the compiler cannot tell them apart. The io
   * provider must stay before the main provider in the constructor, create(), get() and
   * newInstance, or the view model silently receives them swapped.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public AddTrackViewModel_Factory(Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public AddTrackViewModel get() {
    return newInstance(trackerRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static AddTrackViewModel_Factory create(
      Provider<BabyTackerRepository> trackerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AddTrackViewModel_Factory(trackerRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static AddTrackViewModel newInstance(BabyTackerRepository trackerRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new AddTrackViewModel(trackerRepository, ioDispatcher, mainDispatcher);
  }
}
