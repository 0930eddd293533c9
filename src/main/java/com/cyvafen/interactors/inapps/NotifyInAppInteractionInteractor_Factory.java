/*
 * Produces NotifyInAppInteractionInteractor objects, injecting the same three kinds of dependency
 * as the pending in-app factory: user preferences, UserService and a CoroutineDispatcher. Each
 * dependency arrives as a Provider and is resolved only when get() runs. The resolved values then
 * go through newInstance to the constructor, so changing the constructor's parameters means
 * changing newInstance, get() and create() together.
 */
package com.cyvafen.interactors.inapps;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class NotifyInAppInteractionInteractor_Factory implements Factory<NotifyInAppInteractionInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Dispatcher Provider, forwarded unchanged as the constructor's third argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NotifyInAppInteractionInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotifyInAppInteractionInteractor get() {
    // No interactor is cached here, so two calls give two separate instances.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static NotifyInAppInteractionInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NotifyInAppInteractionInteractor_Factory(userPrefsProvider, userServiceProvider, ioDispatcherProvider);
  }

  public static NotifyInAppInteractionInteractor newInstance(IUserPrefsV2 userPrefs,
      UserService userService, CoroutineDispatcher ioDispatcher) {
    return new NotifyInAppInteractionInteractor(userPrefs, userService, ioDispatcher);
  }
}
