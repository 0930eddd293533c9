/*
 * Supplies ValidateEmailInteractor objects to Dagger from a single AuthService provider, resolved
 * on each get() and passed through newInstance.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmailInteractor_Factory implements Factory<ValidateEmailInteractor> {
  private final Provider<AuthService> authServiceProvider;

  public ValidateEmailInteractor_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ValidateEmailInteractor get() {
    // Each call asks the provider again and constructs a new interactor; a null provider fails
    // here with a NullPointerException.
    return newInstance(authServiceProvider.get());
  }

  public static ValidateEmailInteractor_Factory create(
      Provider<AuthService> authServiceProvider) {
    return new ValidateEmailInteractor_Factory(authServiceProvider);
  }

  public static ValidateEmailInteractor newInstance(AuthService authService) {
    return new ValidateEmailInteractor(authService);
  }
}
