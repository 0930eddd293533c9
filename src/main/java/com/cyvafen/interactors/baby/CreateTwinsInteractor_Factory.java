/*
 * Builds CreateTwinsInteractor objects from AuthService, BabyService and user prefs (V2)
 * providers. The factory stores only the three providers. get() resolves them on each call and
 * passes the results to newInstance, which runs the constructor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.AuthService;
import com.cyvafen.api.BabyService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTwinsInteractor_Factory implements Factory<CreateTwinsInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<BabyService> babyServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public CreateTwinsInteractor_Factory(Provider<AuthService> authServiceProvider,
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public CreateTwinsInteractor get() {
    // The order is auth service, baby service, user prefs, matching newInstance. A new interactor
    // is returned each time, since nothing here is cached.
    return newInstance(authServiceProvider.get(), babyServiceProvider.get(), userPrefsProvider.get());
  }

  /**
   * Wires up the factory by wrapping the providers, without resolving any of them.
   */
  public static CreateTwinsInteractor_Factory create(Provider<AuthService> authServiceProvider,
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new CreateTwinsInteractor_Factory(authServiceProvider, babyServiceProvider, userPrefsProvider);
  }

  public static CreateTwinsInteractor newInstance(AuthService authService,
      BabyService babyService, IUserPrefsV2 userPrefs) {
    return new CreateTwinsInteractor(authService, babyService, userPrefs);
  }
}
