/*
 * Supplies UpdateUserLocaleInteractor objects to Dagger. It holds providers for a UserService, an
 * IUserPrefsV2 and a kotlinx CoroutineDispatcher. get() resolves all three and passes them to
 * newInstance, which calls the constructor in that same order.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserLocaleInteractor_Factory implements Factory<UpdateUserLocaleInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * The dispatcher comes from this provider alone, so changing where the interactor's work runs
   * means changing that binding, not this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserLocaleInteractor_Factory(Provider<UserService> userServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserLocaleInteractor get() {
    // The order of resolution is service, prefs, dispatcher. An exception from any one of them
    // reaches the caller, and no interactor is returned.
    return newInstance(userServiceProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserLocaleInteractor_Factory create(
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserLocaleInteractor_Factory(userServiceProvider, userPrefsProvider, ioDispatcherProvider);
  }

  public static UpdateUserLocaleInteractor newInstance(UserService userService,
      IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    return new UpdateUserLocaleInteractor(userService, userPrefs, ioDispatcher);
  }
}
