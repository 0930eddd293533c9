/*
 * Supplies NotifyPendingMessageInteractionInteractor by pairing a user-preferences provider with a
 * user-service provider. get resolves both, preferences first, and builds a fresh interactor
 * through newInstance. create and the constructor only store the two providers.
 */
package com.cyvafen.interactors.inapps;

import com.cyvafen.api.UserService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyPendingMessageInteractionInteractor_Factory implements Factory<NotifyPendingMessageInteractionInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  public NotifyPendingMessageInteractionInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UserService> userServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public NotifyPendingMessageInteractionInteractor get() {
    // Nothing is cached: two get calls produce two interactors, each holding whatever the
    // providers returned at that moment.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get());
  }

  public static NotifyPendingMessageInteractionInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<UserService> userServiceProvider) {
    return new NotifyPendingMessageInteractionInteractor_Factory(userPrefsProvider, userServiceProvider);
  }

  public static NotifyPendingMessageInteractionInteractor newInstance(IUserPrefsV2 userPrefsV2,
      UserService userService) {
    return new NotifyPendingMessageInteractionInteractor(userPrefsV2, userService);
  }
}
