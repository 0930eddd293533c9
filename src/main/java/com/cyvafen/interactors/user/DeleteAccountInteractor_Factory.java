/*
 * Supplies DeleteAccountInteractor objects to Dagger. It pairs an IUserPrefsV2 provider with a
 * UserService provider, and get() resolves both and forwards them through newInstance.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountInteractor_Factory implements Factory<DeleteAccountInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  public DeleteAccountInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DeleteAccountInteractor get() {
    // Each call builds a new interactor. Whether it shares the same prefs and service objects with
    // earlier interactors depends on how those two providers are bound.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get());
  }

  public static DeleteAccountInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider) {
    return new DeleteAccountInteractor_Factory(userPrefsProvider, userServiceProvider);
  }

  public static DeleteAccountInteractor newInstance(IUserPrefsV2 userPrefs,
      UserService userService) {
    return new DeleteAccountInteractor(userPrefs, userService);
  }
}
