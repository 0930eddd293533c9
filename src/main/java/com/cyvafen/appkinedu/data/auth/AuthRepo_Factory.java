/*
 * Builds an AuthRepo from an AuthService and an IUserPrefsV2. get() resolves both providers each
 * time it is called and passes the results to newInstance, so every call yields a new AuthRepo.
 */
package com.cyvafen.appkinedu.data.auth;

import com.cyvafen.api.AuthService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<IUserPrefsV2> userPrefProvider;

  public AuthRepo_Factory(Provider<AuthService> authServiceProvider,
      Provider<IUserPrefsV2> userPrefProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public AuthRepo get() {
    // Providers are resolved in argument order, so if the service provider throws, the prefs
    // provider is never asked.
    return newInstance(authServiceProvider.get(), userPrefProvider.get());
  }

  public static AuthRepo_Factory create(Provider<AuthService> authServiceProvider,
      Provider<IUserPrefsV2> userPrefProvider) {
    return new AuthRepo_Factory(authServiceProvider, userPrefProvider);
  }

  public static AuthRepo newInstance(AuthService authService, IUserPrefsV2 userPref) {
    return new AuthRepo(authService, userPref);
  }
}
