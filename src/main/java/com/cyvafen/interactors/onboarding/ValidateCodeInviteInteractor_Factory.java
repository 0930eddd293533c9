/*
 * Supplies ValidateCodeInviteInteractor instances from a user-prefs provider and a user-service
 * provider. get() takes one value from each, prefs first, and hands them to newInstance, which
 * calls the interactor constructor. create() wraps the two providers in a new factory.
 */
package com.cyvafen.interactors.onboarding;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateCodeInviteInteractor_Factory implements Factory<ValidateCodeInviteInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  public ValidateCodeInviteInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ValidateCodeInviteInteractor get() {
    return newInstance(userPrefsProvider.get(), userServiceProvider.get());
  }

  public static ValidateCodeInviteInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UserService> userServiceProvider) {
    return new ValidateCodeInviteInteractor_Factory(userPrefsProvider, userServiceProvider);
  }

  /**
   * Builds the interactor directly from objects that already exist, without going through any
   * provider.
   */
  public static ValidateCodeInviteInteractor newInstance(IUserPrefsV2 userPrefs,
      UserService userService) {
    return new ValidateCodeInviteInteractor(userPrefs, userService);
  }
}
