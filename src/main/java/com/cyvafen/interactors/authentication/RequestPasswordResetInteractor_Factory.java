/*
 * Supplies RequestPasswordResetInteractor objects from a single AuthService provider, using the
 * same create, get and newInstance flow as the other interactor factories here.
 */
package com.cyvafen.interactors.authentication;

import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPasswordResetInteractor_Factory implements Factory<RequestPasswordResetInteractor> {
  private final Provider<AuthService> authServiceProvider;

  public RequestPasswordResetInteractor_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public RequestPasswordResetInteractor get() {
    // Nothing is cached here, so each get() builds a new interactor around whatever AuthService
    // the provider returns.
    return newInstance(authServiceProvider.get());
  }

  public static RequestPasswordResetInteractor_Factory create(
      Provider<AuthService> authServiceProvider) {
    return new RequestPasswordResetInteractor_Factory(authServiceProvider);
  }

  public static RequestPasswordResetInteractor newInstance(AuthService authService) {
    return new RequestPasswordResetInteractor(authService);
  }
}
