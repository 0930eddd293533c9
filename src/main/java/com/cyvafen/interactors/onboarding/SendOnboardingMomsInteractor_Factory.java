/*
 * Supplies SendOnboardingMomsInteractor instances. The constructor stores the user-service and
 * user-prefs providers. Each get() takes one value from each and passes them, service first, to
 * newInstance, which calls the interactor constructor. create() builds the factory from the two
 * providers.
 */
package com.cyvafen.interactors.onboarding;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendOnboardingMomsInteractor_Factory implements Factory<SendOnboardingMomsInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public SendOnboardingMomsInteractor_Factory(Provider<UserService> userServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.userServiceProvider = userServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public SendOnboardingMomsInteractor get() {
    // Builds a new interactor on every call, and nothing is kept between calls.
    return newInstance(userServiceProvider.get(), userPrefsV2Provider.get());
  }

  public static SendOnboardingMomsInteractor_Factory create(
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new SendOnboardingMomsInteractor_Factory(userServiceProvider, userPrefsV2Provider);
  }

  public static SendOnboardingMomsInteractor newInstance(UserService userService,
      IUserPrefsV2 userPrefsV2) {
    return new SendOnboardingMomsInteractor(userService, userPrefsV2);
  }
}
