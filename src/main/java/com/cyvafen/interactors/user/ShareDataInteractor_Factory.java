/*
 * Supplies ShareDataInteractor objects to Dagger from three providers: user prefs, a UserService
 * and a kotlinx CoroutineDispatcher. get() resolves them and builds the interactor through
 * newInstance. newInstance can also be called with dependencies that are already in hand.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShareDataInteractor_Factory implements Factory<ShareDataInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only the binding behind this provider decides which dispatcher the interactor receives; the
   * factory adds no default.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ShareDataInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userServiceProvider = userServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ShareDataInteractor get() {
    // The arguments are resolved in the order prefs, service, dispatcher. A throwing provider
    // stops the call before the interactor is built.
    return newInstance(userPrefsV2Provider.get(), userServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static ShareDataInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ShareDataInteractor_Factory(userPrefsV2Provider, userServiceProvider, ioDispatcherProvider);
  }

  public static ShareDataInteractor newInstance(IUserPrefsV2 userPrefsV2, UserService userService,
      CoroutineDispatcher ioDispatcher) {
    return new ShareDataInteractor(userPrefsV2, userService, ioDispatcher);
  }
}
