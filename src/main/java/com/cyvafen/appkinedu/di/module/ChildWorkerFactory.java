package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one worker from the context and parameters that WorkManager hands over when the work
 * runs.
 */
public interface ChildWorkerFactory {
    ListenableWorker create(@NonNull Context context,
                            @NonNull WorkerParameters workerParams);
}
