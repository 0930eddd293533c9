/*
 * Dagger factory that builds RefreshTokenWorker_AssistedFactory from the two providers it was
 * constructed with. Callers either use the constructor or the static create, and then call get.
 * Both get and newInstance forward the providers untouched, so the worker factory, not this class,
 * decides when the underlying dependencies are resolved.
 */
package com.cyvafen.appkinedu.workers;

import com.cyvafen.interactors.device.RegisterDeviceInteractor;
import com.cyvafen.localstorage.UserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenWorker_AssistedFactory_Factory implements Factory<RefreshTokenWorker_AssistedFactory> {
  private final Provider<RegisterDeviceInteractor> registerDeviceInteractorProvider;

  private final Provider<UserPrefsV2> userPrefsV2Provider;

  public RefreshTokenWorker_AssistedFactory_Factory(
      Provider<RegisterDeviceInteractor> registerDeviceInteractorProvider,
      Provider<UserPrefsV2> userPrefsV2Provider) {
    this.registerDeviceInteractorProvider = registerDeviceInteractorProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public RefreshTokenWorker_AssistedFactory get() {
    // Builds a new worker factory on every call; nothing is cached here.
    return newInstance(registerDeviceInteractorProvider, userPrefsV2Provider);
  }

  public static RefreshTokenWorker_AssistedFactory_Factory create(
      Provider<RegisterDeviceInteractor> registerDeviceInteractorProvider,
      Provider<UserPrefsV2> userPrefsV2Provider) {
    return new RefreshTokenWorker_AssistedFactory_Factory(registerDeviceInteractorProvider, userPrefsV2Provider);
  }

  public static RefreshTokenWorker_AssistedFactory newInstance(
      Provider<RegisterDeviceInteractor> registerDeviceInteractor,
      Provider<UserPrefsV2> userPrefsV2) {
    return new RefreshTokenWorker_AssistedFactory(registerDeviceInteractor, userPrefsV2);
  }
}
