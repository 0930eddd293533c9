/*
 * Builds CheckEmailIsLinkedToAccountInteractor objects for Dagger from one AuthService provider.
 * get() resolves that provider and passes the service to newInstance, which calls the constructor.
 */
package com.cyvafen.interactors.authentication;

import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckEmailIsLinkedToAccountInteractor_Factory implements Factory<CheckEmailIsLinkedToAccountInteractor> {
  private final Provider<AuthService> authServiceProvider;

  public CheckEmailIsLinkedToAccountInteractor_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public CheckEmailIsLinkedToAccountInteractor get() {
    // The provider is asked again on every call, so whether interactors share one AuthService
    // depends on that provider's binding, not on this factory.
    return newInstance(authServiceProvider.get());
  }

  public static CheckEmailIsLinkedToAccountInteractor_Factory create(
      Provider<AuthService> authServiceProvider) {
    return new CheckEmailIsLinkedToAccountInteractor_Factory(authServiceProvider);
  }

  public static CheckEmailIsLinkedToAccountInteractor newInstance(AuthService authService) {
    return new CheckEmailIsLinkedToAccountInteractor(authService);
  }
}
