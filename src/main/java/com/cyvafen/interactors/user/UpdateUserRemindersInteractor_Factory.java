/*
 * Supplies UpdateUserRemindersInteractor objects to Dagger. It keeps an IUserPrefsV2 provider and
 * a UserService provider, and get() resolves both and constructs the interactor through
 * newInstance.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserRemindersInteractor_Factory implements Factory<UpdateUserRemindersInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<UserService> userServiceProvider;

  public UpdateUserRemindersInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UserService> userServiceProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UpdateUserRemindersInteractor get() {
    // The prefs are resolved before the service. A new interactor comes back on each call, while
    // sharing of the two dependencies across calls is left to their providers' bindings.
    return newInstance(userPrefsV2Provider.get(), userServiceProvider.get());
  }

  public static UpdateUserRemindersInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<UserService> userServiceProvider) {
    return new UpdateUserRemindersInteractor_Factory(userPrefsV2Provider, userServiceProvider);
  }

  public static UpdateUserRemindersInteractor newInstance(IUserPrefsV2 userPrefsV2,
      UserService userService) {
    return new UpdateUserRemindersInteractor(userPrefsV2, userService);
  }
}
