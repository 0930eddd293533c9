package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one worker from the context and parameters that WorkManager hands over when the work
 * runs. The same thing as utilitiesandroid's ChildWorkerFactory, which CyvafenWorkerFactory takes.
 */
public interface ChildWorkerFactory extends com.cyvafen.utilitiesandroid.workers.ChildWorkerFactory {
    @Override
    ListenableWorker create(@NonNull Context context,
                            @NonNull WorkerParameters workerParams);
}
