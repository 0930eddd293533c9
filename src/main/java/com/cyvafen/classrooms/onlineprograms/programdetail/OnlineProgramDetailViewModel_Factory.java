/*
 * Builds OnlineProgramDetailViewModel objects to fit Dagger's Factory contract. The constructor
 * stores three providers, and each get() call asks every one of them for a value and passes the
 * results to newInstance. create() is the static way to wire the factory from providers, and
 * newInstance() builds the view model directly from values the caller already has.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail;

import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnlineProgramDetailViewModel_Factory implements Factory<OnlineProgramDetailViewModel> {
  private final Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public OnlineProgramDetailViewModel_Factory(
      Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.onlineProgramsDetailInteractorProvider = onlineProgramsDetailInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public OnlineProgramDetailViewModel get() {
    // Providers are resolved in constructor order: interactor, then I/O dispatcher, then main
    // dispatcher. Both dispatchers share one type, so swapping them would still compile; this
    // order must match the view model's constructor.
    return newInstance(onlineProgramsDetailInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static OnlineProgramDetailViewModel_Factory create(
      Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new OnlineProgramDetailViewModel_Factory(onlineProgramsDetailInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static OnlineProgramDetailViewModel newInstance(
      OnlineProgramsDetailInteractor onlineProgramsDetailInteractor, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new OnlineProgramDetailViewModel(onlineProgramsDetailInteractor, ioDispatcher, mainDispatcher);
  }
}
