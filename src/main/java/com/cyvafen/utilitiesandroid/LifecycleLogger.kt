package com.cyvafen.utilitiesandroid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

/**
 * LifecycleLogger is a LifecycleObserver designed for logging lifecycle events in a Kotlin-based Android application.
 *
 * This class captures and logs significant lifecycle phases of an observed component:
 *
 * Variables:
 * @property tag The tag used for logging. It's immutable and represents the class or component being observed.
 */
class LifecycleLogger(private val tag: String) : LifecycleObserver {

    /**
     * Each callback logs at info level as "tag: event()". None run until this observer is added to
     * a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.i("$tag: onCreate()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.i("$tag: onStart()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.i("$tag: onResume()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.i("$tag: onPause()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.i("$tag: onStop()")
    }

    /**
     * This is the last event a lifecycle delivers to this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.i("$tag: onDestroy()")
    }
}
