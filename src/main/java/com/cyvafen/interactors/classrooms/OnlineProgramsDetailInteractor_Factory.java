/*
 * Provides OnlineProgramsDetailInteractor instances to Dagger from an IUserPrefsV2, an
 * OnlineProgramsService and a CoroutineDispatcher provider. Each get() resolves the three
 * providers and passes their results to newInstance, building a new interactor every time.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.OnlineProgramsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnlineProgramsDetailInteractor_Factory implements Factory<OnlineProgramsDetailInteractor> {
  /**
   * User prefs come first here, ahead of the service, which is the reverse of the service-first
   * order in the classrooms and calendar factories.
   */
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<OnlineProgramsService> onlineProgramsServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OnlineProgramsDetailInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<OnlineProgramsService> onlineProgramsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.onlineProgramsServiceProvider = onlineProgramsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OnlineProgramsDetailInteractor get() {
    // A null provider surfaces as a NullPointerException at this point rather than when the
    // factory is built.
    return newInstance(userPrefsProvider.get(), onlineProgramsServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static OnlineProgramsDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<OnlineProgramsService> onlineProgramsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OnlineProgramsDetailInteractor_Factory(userPrefsProvider, onlineProgramsServiceProvider, ioDispatcherProvider);
  }

  /**
   * Takes ready instances, bypassing the providers.
   */
  public static OnlineProgramsDetailInteractor newInstance(IUserPrefsV2 userPrefs,
      OnlineProgramsService onlineProgramsService, CoroutineDispatcher ioDispatcher) {
    return new OnlineProgramsDetailInteractor(userPrefs, onlineProgramsService, ioDispatcher);
  }
}
