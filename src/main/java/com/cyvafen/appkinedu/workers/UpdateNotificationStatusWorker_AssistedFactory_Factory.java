/*
 * Supplies UpdateNotificationStatusWorker_AssistedFactory instances to Dagger by holding the two
 * providers it is given and passing them along unchanged. Instances come from either the public
 * constructor or the static create. get then delegates to the static newInstance, which other code
 * can also call directly with its own providers.
 */
package com.cyvafen.appkinedu.workers;

import com.cyvafen.interactors.push.notification.UpdateNotificationStatusInteractor;
import com.cyvafen.localstorage.UserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationStatusWorker_AssistedFactory_Factory implements Factory<UpdateNotificationStatusWorker_AssistedFactory> {
  private final Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractorProvider;

  private final Provider<UserPrefsV2> userPrefsV2Provider;

  public UpdateNotificationStatusWorker_AssistedFactory_Factory(
      Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractorProvider,
      Provider<UserPrefsV2> userPrefsV2Provider) {
    this.updateNotificationStatusInteractorProvider = updateNotificationStatusInteractorProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public UpdateNotificationStatusWorker_AssistedFactory get() {
    // Returns a new worker factory on each call; no instance is kept between calls.
    return newInstance(updateNotificationStatusInteractorProvider, userPrefsV2Provider);
  }

  public static UpdateNotificationStatusWorker_AssistedFactory_Factory create(
      Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractorProvider,
      Provider<UserPrefsV2> userPrefsV2Provider) {
    return new UpdateNotificationStatusWorker_AssistedFactory_Factory(updateNotificationStatusInteractorProvider, userPrefsV2Provider);
  }

  /**
   * Does no resolving itself: the providers are handed over as they are, so their get runs only
   * when the worker factory creates a worker.
   */
  public static UpdateNotificationStatusWorker_AssistedFactory newInstance(
      Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractor,
      Provider<UserPrefsV2> userPrefsV2) {
    return new UpdateNotificationStatusWorker_AssistedFactory(updateNotificationStatusInteractor, userPrefsV2);
  }
}
