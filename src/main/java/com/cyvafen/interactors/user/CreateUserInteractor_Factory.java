/*
 * Creates CreateUserInteractor objects for Dagger. The constructor or create stores four
 * providers. Each get() asks them for an AuthService, an IUserPrefsV2, an IVidasNewExperiencePrefs
 * and a UUIDGenerator, then hands the four to newInstance, which calls the interactor's
 * constructor. Callers that already hold the dependencies can call newInstance directly and skip
 * the providers.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.AuthService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;
import com.cyvafen.interactors.util.UUIDGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUserInteractor_Factory implements Factory<CreateUserInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IVidasNewExperiencePrefs> vidasPrefsProvider;

  private final Provider<UUIDGenerator> uuidGeneratorProvider;

  public CreateUserInteractor_Factory(Provider<AuthService> authServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider) {
    // The fields are final and set only here, so the providers chosen at construction serve every
    // later get(). Nothing is checked for null: a null provider is stored quietly and fails with a
    // NullPointerException only when get() calls it.
    this.authServiceProvider = authServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.vidasPrefsProvider = vidasPrefsProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public CreateUserInteractor get() {
    // Java evaluates arguments left to right, so authServiceProvider is asked first and
    // uuidGeneratorProvider last. An exception from any provider stops the ones after it, and no
    // interactor is built. Every successful call constructs a new CreateUserInteractor.
    return newInstance(authServiceProvider.get(), userPrefsProvider.get(), vidasPrefsProvider.get(), uuidGeneratorProvider.get());
  }

  public static CreateUserInteractor_Factory create(
      Provider<AuthService> authServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider) {
    // create does the same as the public constructor; it is a static entry point that takes the
    // providers in the same order.
    return new CreateUserInteractor_Factory(authServiceProvider, userPrefsProvider, vidasPrefsProvider, uuidGeneratorProvider);
  }

  public static CreateUserInteractor newInstance(AuthService authService, IUserPrefsV2 userPrefs,
      IVidasNewExperiencePrefs vidasPrefs, UUIDGenerator uuidGenerator) {
    return new CreateUserInteractor(authService, userPrefs, vidasPrefs, uuidGenerator);
  }
}
