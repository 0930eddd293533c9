/*
 * Contract for building a WorkManager worker from the app context and its worker parameters.
 */
package com.cyvafen.utilitiesandroid.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
  fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
