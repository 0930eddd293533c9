/*
 * Assembles FacebookLoginInteractor from six collaborators: an authentication service, the login
 * helper, the user service, two preference stores and a UUID generator. Each one is held as a
 * provider from construction and resolved only when get() runs, so building the factory creates
 * none of them. create() and the constructor take the same six providers in the same order, and
 * newInstance() passes ready values straight to the interactor constructor.
 */
package com.cyvafen.facebook.interactors;

import com.cyvafen.api.AuthService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;
import com.cyvafen.facebook.authentication.LoginHelper;
import com.cyvafen.facebook.graph.UserService;
import com.cyvafen.interactors.util.UUIDGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginInteractor_Factory implements Factory<FacebookLoginInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IVidasNewExperiencePrefs> vidasPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UUIDGenerator> uuidGeneratorProvider;

  public FacebookLoginInteractor_Factory(Provider<AuthService> authServiceProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserService> userServiceProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UUIDGenerator> uuidGeneratorProvider) {
    this.authServiceProvider = authServiceProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userServiceProvider = userServiceProvider;
    this.vidasPrefsProvider = vidasPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public FacebookLoginInteractor get() {
    // Each get() calls all six providers once, in the order the interactor constructor takes them.
    // Every interactor built here therefore receives whatever those providers return at that
    // moment, whether shared or new.
    return newInstance(authServiceProvider.get(), loginHelperProvider.get(), userServiceProvider.get(), vidasPrefsProvider.get(), userPrefsProvider.get(), uuidGeneratorProvider.get());
  }

  public static FacebookLoginInteractor_Factory create(Provider<AuthService> authServiceProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserService> userServiceProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UUIDGenerator> uuidGeneratorProvider) {
    return new FacebookLoginInteractor_Factory(authServiceProvider, loginHelperProvider, userServiceProvider, vidasPrefsProvider, userPrefsProvider, uuidGeneratorProvider);
  }

  /**
   * Lets callers that already hold the six values, such as tests, build the interactor without
   * providers. The argument order must stay in step with the constructor.
   */
  public static FacebookLoginInteractor newInstance(AuthService authService,
      LoginHelper loginHelper, UserService userService, IVidasNewExperiencePrefs vidasPrefs,
      IUserPrefsV2 userPrefs, UUIDGenerator uuidGenerator) {
    return new FacebookLoginInteractor(authService, loginHelper, userService, vidasPrefs, userPrefs, uuidGenerator);
  }
}
