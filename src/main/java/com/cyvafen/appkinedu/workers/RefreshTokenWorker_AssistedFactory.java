/*
 * Creates a RefreshTokenWorker when WorkManager runs that work. It pairs the context and
 * parameters WorkManager supplies at that moment with dependencies taken from two injected
 * providers. The providers are stored rather than their values, so each create call asks them
 * again. Whether that yields a fresh or a shared instance depends on how they were bound.
 */
package com.cyvafen.appkinedu.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyvafen.appkinedu.di.module.ChildWorkerFactory;
import com.cyvafen.interactors.device.RegisterDeviceInteractor;
import com.cyvafen.localstorage.UserPrefsV2;

import javax.inject.Provider;

public final class RefreshTokenWorker_AssistedFactory implements ChildWorkerFactory {
  private final Provider<RegisterDeviceInteractor> registerDeviceInteractor;

  private final Provider<UserPrefsV2> userPrefsV2;

  public RefreshTokenWorker_AssistedFactory(
      Provider<RegisterDeviceInteractor> registerDeviceInteractor,
      Provider<UserPrefsV2> userPrefsV2) {
    this.registerDeviceInteractor = registerDeviceInteractor;
    this.userPrefsV2 = userPrefsV2;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
    return new RefreshTokenWorker(appContext, workerParameters, registerDeviceInteractor.get(), userPrefsV2.get());
  }
}
