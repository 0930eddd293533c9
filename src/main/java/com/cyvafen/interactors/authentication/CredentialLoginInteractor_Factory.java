package com.cyvafen.interactors.authentication;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CredentialLoginInteractor from four providers, all resolved anew on every get();
 * nothing is cached in this factory.
 */
public final class CredentialLoginInteractor_Factory implements Factory<CredentialLoginInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider;

  private final Provider<ICredentialEncoder> credentialEncoderProvider;

  public CredentialLoginInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider, Provider<AuthService> authServiceProvider, Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider, Provider<ICredentialEncoder> credentialEncoderProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.authServiceProvider = authServiceProvider;
    this.checkEmailIsLinkedToAccountInteractorProvider = checkEmailIsLinkedToAccountInteractorProvider;
    this.credentialEncoderProvider = credentialEncoderProvider;
  }

  @Override
  public CredentialLoginInteractor get() {
    // Argument order must match newInstance: user prefs, auth service, email check interactor,
    // encoder. The email check interactor comes from its own provider, so it is a fresh one per
    // call unless its binding is scoped.
    return newInstance(userPrefsProvider.get(), authServiceProvider.get(), checkEmailIsLinkedToAccountInteractorProvider.get(), credentialEncoderProvider.get());
  }

  public static CredentialLoginInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider, Provider<AuthService> authServiceProvider, Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider, Provider<ICredentialEncoder> credentialEncoderProvider) {
    return new CredentialLoginInteractor_Factory(userPrefsProvider, authServiceProvider, checkEmailIsLinkedToAccountInteractorProvider, credentialEncoderProvider);
  }

  public static CredentialLoginInteractor newInstance(IUserPrefsV2 userPrefs, AuthService authService, CheckEmailIsLinkedToAccountInteractor checkEmailInteractor, ICredentialEncoder credentialEncoder) {
    return new CredentialLoginInteractor(userPrefs, authService, checkEmailInteractor, credentialEncoder);
  }
}
