package com.cyvafen.interactors.authentication;

import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CredentialLoginInteractor from three providers, all resolved anew on every get();
 * nothing is cached in this factory.
 */
public final class CredentialLoginInteractor_Factory implements Factory<CredentialLoginInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider;

  private final Provider<ICredentialEncoder> credentialEncoderProvider;

  public CredentialLoginInteractor_Factory(Provider<AuthService> authServiceProvider,
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<ICredentialEncoder> credentialEncoderProvider) {
    this.authServiceProvider = authServiceProvider;
    this.checkEmailIsLinkedToAccountInteractorProvider = checkEmailIsLinkedToAccountInteractorProvider;
    this.credentialEncoderProvider = credentialEncoderProvider;
  }

  @Override
  public CredentialLoginInteractor get() {
    // Argument order must match newInstance: auth service, email check interactor, encoder. The
    // email check interactor comes from its own provider, so it is a fresh one per call unless its
    // binding is scoped.
    return newInstance(authServiceProvider.get(), checkEmailIsLinkedToAccountInteractorProvider.get(), credentialEncoderProvider.get());
  }

  public static CredentialLoginInteractor_Factory create(Provider<AuthService> authServiceProvider,
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<ICredentialEncoder> credentialEncoderProvider) {
    return new CredentialLoginInteractor_Factory(authServiceProvider, checkEmailIsLinkedToAccountInteractorProvider, credentialEncoderProvider);
  }

  public static CredentialLoginInteractor newInstance(AuthService authService,
      CheckEmailIsLinkedToAccountInteractor checkEmailInteractor,
      ICredentialEncoder credentialEncoder) {
    return new CredentialLoginInteractor(authService, checkEmailInteractor, credentialEncoder);
  }
}
