/*
 * Creates ViewModels from a map of injected providers keyed by ViewModel class, for use as a
 * ViewModelProvider factory.
 */
package com.cyvafen.appkinedu.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class CyvafenViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel?>?>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // If there is no exact key, the first entry whose key is the requested class or a
            // subtype of it is used, in map iteration order.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        }
        try {
            // Any exception from the provider is logged and rethrown wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            Timber.i("Error with ViewModel class $modelClass")
            throw RuntimeException(e)
        }
    }
}
