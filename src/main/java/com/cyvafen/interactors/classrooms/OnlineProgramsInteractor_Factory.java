/*
 * Produces OnlineProgramsInteractor instances for Dagger with the same three dependencies and
 * order as the detail factory: IUserPrefsV2, OnlineProgramsService and a CoroutineDispatcher. The
 * providers are held in final fields and resolved only in get(), which creates a new interactor
 * via newInstance on each call.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.OnlineProgramsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnlineProgramsInteractor_Factory implements Factory<OnlineProgramsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<OnlineProgramsService> onlineProgramsServiceProvider;

  /**
   * Supplies the dispatcher passed as the interactor's last argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OnlineProgramsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<OnlineProgramsService> onlineProgramsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.onlineProgramsServiceProvider = onlineProgramsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OnlineProgramsInteractor get() {
    // Nothing is cached between calls; every get() re-queries all three providers.
    return newInstance(userPrefsProvider.get(), onlineProgramsServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters.
   */
  public static OnlineProgramsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<OnlineProgramsService> onlineProgramsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OnlineProgramsInteractor_Factory(userPrefsProvider, onlineProgramsServiceProvider, ioDispatcherProvider);
  }

  public static OnlineProgramsInteractor newInstance(IUserPrefsV2 userPrefs,
      OnlineProgramsService onlineProgramsService, CoroutineDispatcher ioDispatcher) {
    return new OnlineProgramsInteractor(userPrefs, onlineProgramsService, ioDispatcher);
  }
}
