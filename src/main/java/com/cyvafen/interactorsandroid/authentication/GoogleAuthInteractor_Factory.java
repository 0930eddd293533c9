/*
 * Builds GoogleAuthInteractor objects for dagger from an AuthServiceV4, an
 * IGoogleAuthIntentContentExtractor, the user preference store and a UUIDGenerator, each reached
 * through a Provider. The constructor and create() only keep the providers. Each get() pulls one
 * value from each provider in turn and hands them to newInstance, which calls the interactor
 * constructor. A dagger Factory is itself a Provider, so UUIDGenerator_Factory.create() can fill
 * the last slot.
 */
package com.cyvafen.interactorsandroid.authentication;

import com.cyvafen.api.AuthServiceV4;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.util.UUIDGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAuthInteractor_Factory implements Factory<GoogleAuthInteractor> {
  private final Provider<AuthServiceV4> authServiceProvider;

  private final Provider<IGoogleAuthIntentContentExtractor> googleAuthIntentContentExtractorProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UUIDGenerator> uuidGeneratorProvider;

  public GoogleAuthInteractor_Factory(Provider<AuthServiceV4> authServiceProvider,
      Provider<IGoogleAuthIntentContentExtractor> googleAuthIntentContentExtractorProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UUIDGenerator> uuidGeneratorProvider) {
    this.authServiceProvider = authServiceProvider;
    this.googleAuthIntentContentExtractorProvider = googleAuthIntentContentExtractorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public GoogleAuthInteractor get() {
    // Dependencies are resolved at call time in parameter order, so each interactor gets whatever
    // every provider returns at that moment.
    return newInstance(authServiceProvider.get(), googleAuthIntentContentExtractorProvider.get(), userPrefsProvider.get(), uuidGeneratorProvider.get());
  }

  public static GoogleAuthInteractor_Factory create(
      Provider<AuthServiceV4> authServiceProvider,
      Provider<IGoogleAuthIntentContentExtractor> googleAuthIntentContentExtractorProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UUIDGenerator> uuidGeneratorProvider) {
    return new GoogleAuthInteractor_Factory(authServiceProvider, googleAuthIntentContentExtractorProvider, userPrefsProvider, uuidGeneratorProvider);
  }

  public static GoogleAuthInteractor newInstance(AuthServiceV4 authService,
      IGoogleAuthIntentContentExtractor googleAuthIntentContentExtractor,
      IUserPrefsV2 userPrefs, UUIDGenerator uuidGenerator) {
    return new GoogleAuthInteractor(authService, googleAuthIntentContentExtractor, userPrefs, uuidGenerator);
  }
}
