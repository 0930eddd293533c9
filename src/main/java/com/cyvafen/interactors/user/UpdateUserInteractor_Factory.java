/*
 * Supplies UpdateUserInteractor objects to Dagger. It stores an AuthService provider and an
 * IUserPrefsV2 provider, and get() resolves both and constructs the interactor through
 * newInstance.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.AuthService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInteractor_Factory implements Factory<UpdateUserInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public UpdateUserInteractor_Factory(Provider<AuthService> authServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UpdateUserInteractor get() {
    // The auth service is asked for before the prefs. Each call builds a separate interactor
    // around whatever objects those providers return.
    return newInstance(authServiceProvider.get(), userPrefsProvider.get());
  }

  public static UpdateUserInteractor_Factory create(
      Provider<AuthService> authServiceProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new UpdateUserInteractor_Factory(authServiceProvider, userPrefsProvider);
  }

  public static UpdateUserInteractor newInstance(AuthService authService, IUserPrefsV2 userPrefs) {
    return new UpdateUserInteractor(authService, userPrefs);
  }
}
