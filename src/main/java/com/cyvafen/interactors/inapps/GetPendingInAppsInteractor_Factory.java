/*
 * Wires GetPendingInAppsInteractor with user preferences, a UserService client and a
 * CoroutineDispatcher. The factory keeps one Provider per dependency in final fields. On every
 * get() it resolves all three and forwards them through newInstance, so each call yields a new
 * interactor, while whether the dependencies are shared depends on their providers.
 */
package com.cyvafen.interactors.inapps;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class GetPendingInAppsInteractor_Factory implements Factory<GetPendingInAppsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The factory does not inspect this dispatcher; the interactor gets whatever the bound Provider
   * returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPendingInAppsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPendingInAppsInteractor get() {
    // Providers are resolved left to right in constructor order, and if any of them throws, no
    // interactor is created.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPendingInAppsInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPendingInAppsInteractor_Factory(userPrefsProvider, userServiceProvider, ioDispatcherProvider);
  }

  public static GetPendingInAppsInteractor newInstance(IUserPrefsV2 userPrefs,
      UserService userService, CoroutineDispatcher ioDispatcher) {
    return new GetPendingInAppsInteractor(userPrefs, userService, ioDispatcher);
  }
}
