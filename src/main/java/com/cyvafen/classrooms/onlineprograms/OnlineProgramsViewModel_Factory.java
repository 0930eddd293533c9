/*
 * Builds OnlineProgramsViewModel objects for Dagger from four providers: two interactors and two
 * coroutine dispatchers. The providers are stored at construction and only resolved when get runs,
 * which builds a new view model through newInstance each time.
 */
package com.cyvafen.classrooms.onlineprograms;

import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor;
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OnlineProgramsViewModel_Factory implements Factory<OnlineProgramsViewModel> {
  private final Provider<OnlineProgramsInteractor> onlineProgramsInteractorProvider;

  private final Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider;

  // Both dispatcher fields share the type CoroutineDispatcher, so only their position tells the IO
  // dispatcher from the main one; swapping them in the constructor, create or newInstance would
  // still compile.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public OnlineProgramsViewModel_Factory(
      Provider<OnlineProgramsInteractor> onlineProgramsInteractorProvider,
      Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.onlineProgramsInteractorProvider = onlineProgramsInteractorProvider;
    this.onlineProgramsDetailInteractorProvider = onlineProgramsDetailInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public OnlineProgramsViewModel get() {
    // Each call resolves all four providers in argument order and returns a new view model; this
    // factory caches no instance.
    return newInstance(onlineProgramsInteractorProvider.get(), onlineProgramsDetailInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static OnlineProgramsViewModel_Factory create(
      Provider<OnlineProgramsInteractor> onlineProgramsInteractorProvider,
      Provider<OnlineProgramsDetailInteractor> onlineProgramsDetailInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new OnlineProgramsViewModel_Factory(onlineProgramsInteractorProvider, onlineProgramsDetailInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static OnlineProgramsViewModel newInstance(
      OnlineProgramsInteractor onlineProgramsInteractor,
      OnlineProgramsDetailInteractor onlineProgramsDetailInteractor,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // The dispatcher arguments reach the constructor positionally, IO before main, so they must
    // keep the order of the OnlineProgramsViewModel constructor's parameters.
    return new OnlineProgramsViewModel(onlineProgramsInteractor, onlineProgramsDetailInteractor, ioDispatcher, mainDispatcher);
  }
}
