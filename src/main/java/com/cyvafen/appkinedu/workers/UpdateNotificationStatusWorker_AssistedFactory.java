/*
 * Creates an UpdateNotificationStatusWorker when WorkManager runs that work. It combines the
 * context and WorkerParameters supplied at that moment with an interactor and user preferences
 * taken from injected providers. Because providers rather than instances are stored, each create
 * call resolves them anew.
 */
package com.cyvafen.appkinedu.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyvafen.appkinedu.di.module.ChildWorkerFactory;
import com.cyvafen.interactors.push.notification.UpdateNotificationStatusInteractor;
import com.cyvafen.localstorage.UserPrefsV2;

import javax.inject.Provider;

public final class UpdateNotificationStatusWorker_AssistedFactory implements ChildWorkerFactory {
  private final Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractor;

  private final Provider<UserPrefsV2> userPrefsV2;

  public UpdateNotificationStatusWorker_AssistedFactory(
      Provider<UpdateNotificationStatusInteractor> updateNotificationStatusInteractor,
      Provider<UserPrefsV2> userPrefsV2) {
    this.updateNotificationStatusInteractor = updateNotificationStatusInteractor;
    this.userPrefsV2 = userPrefsV2;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
    // Both get calls run before the worker exists, so a provider that throws stops the worker from
    // being built.
    return new UpdateNotificationStatusWorker(appContext, workerParameters, updateNotificationStatusInteractor.get(), userPrefsV2.get());
  }
}
