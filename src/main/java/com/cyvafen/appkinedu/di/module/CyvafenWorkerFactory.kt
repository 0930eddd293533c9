/*
 * Builds WorkManager workers by turning the worker class name into a class and handing creation to
 * the ChildWorkerFactory registered for it in the injected map.
 */
package com.cyvafen.appkinedu.di.module

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cyvafen.utilitiesandroid.workers.ChildWorkerFactory
import javax.inject.Inject
import javax.inject.Provider

class CyvafenWorkerFactory @Inject constructor(
        private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Returning null for an unknown class name lets WorkManager fall back to its default way
        // of creating the worker.
        val workerClass: Class<*> = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            return null
        }

        // Find the Provider for given Worker's class
        var factoryProvider =
                workerFactories.entries.firstOrNull { workerClass.isAssignableFrom(it.key) }?.value

        if (factoryProvider == null) {
            return null
        }

        val factory = factoryProvider.get()
        return factory.create(appContext, workerParameters)
    }
}
