/*
 * Supplies RestorePasswordInteractor objects. create stores the AuthService provider, and get()
 * resolves it and calls newInstance, which runs the constructor.
 */
package com.cyvafen.interactors.authentication;

import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePasswordInteractor_Factory implements Factory<RestorePasswordInteractor> {
  private final Provider<AuthService> authServiceProvider;

  public RestorePasswordInteractor_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public RestorePasswordInteractor get() {
    return newInstance(authServiceProvider.get());
  }

  public static RestorePasswordInteractor_Factory create(
      Provider<AuthService> authServiceProvider) {
    return new RestorePasswordInteractor_Factory(authServiceProvider);
  }

  /**
   * This is static, so an interactor can be built from a ready AuthService without wrapping it in
   * a Provider.
   */
  public static RestorePasswordInteractor newInstance(AuthService authService) {
    return new RestorePasswordInteractor(authService);
  }
}
