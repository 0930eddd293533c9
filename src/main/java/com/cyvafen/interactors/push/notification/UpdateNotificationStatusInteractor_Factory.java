/*
 * Supplies UpdateNotificationStatusInteractor instances backed by a single push-notification
 * service provider. get() resolves that provider and hands the service to newInstance, which
 * constructs the interactor; create() builds the factory from the provider.
 */
package com.cyvafen.interactors.push.notification;

import com.cyvafen.api.PushNotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationStatusInteractor_Factory implements Factory<UpdateNotificationStatusInteractor> {
  private final Provider<PushNotificationService> pushNotificationServiceProvider;

  public UpdateNotificationStatusInteractor_Factory(
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    this.pushNotificationServiceProvider = pushNotificationServiceProvider;
  }

  @Override
  public UpdateNotificationStatusInteractor get() {
    // A new interactor is built on each call, while the service is shared across interactors only
    // if its provider returns the same object.
    return newInstance(pushNotificationServiceProvider.get());
  }

  public static UpdateNotificationStatusInteractor_Factory create(
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    return new UpdateNotificationStatusInteractor_Factory(pushNotificationServiceProvider);
  }

  public static UpdateNotificationStatusInteractor newInstance(
      PushNotificationService pushNotificationService) {
    return new UpdateNotificationStatusInteractor(pushNotificationService);
  }
}
