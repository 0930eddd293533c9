/*
 * Keeps one event bus per LifecycleOwner. get creates the bus on first use, stores it in a static
 * map and registers its observer. On ON_DESTROY, that observer completes every subject and drops
 * the bus from the map. Inside a bus, each event class gets one serialized PublishSubject, created
 * lazily by whichever of emit or getSafeManagedObservable runs first, so emitters and subscribers
 * share it. Being a PublishSubject, it does not replay events emitted before a subscription.
 */
package com.cyvafen.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class EventBusFactory private constructor(val owner: LifecycleOwner) {

    companion object {
        fun get(lifecycleOwner: LifecycleOwner): EventBusFactory {
            return buses[lifecycleOwner] ?: EventBusFactory(lifecycleOwner).also {
                buses[lifecycleOwner] = it
                lifecycleOwner.lifecycle.addObserver(it.observer)
            }
        }

        private val buses = LinkedHashMap<LifecycleOwner, EventBusFactory>()
    }

    /**
     * Entries are keyed by the class passed in, not the event's runtime class, so a subclass event
     * emitted under its parent class reaches the parent's subscribers.
     */
    val map = hashMapOf<Class<*>, Subject<*>>()

    private fun <T : Any> create(c: Class<T>): Subject<T> {
        // toSerialized lets onNext be called from several threads without breaking the Observable
        // contract.
        return PublishSubject.create<T>().toSerialized().also {
            map[c] = it
        }
    }

    fun <T : ComponentEvent> emit(clazz: Class<T>, event: T) {
        // The unchecked cast holds because only create writes to the map, always storing a
        // Subject<T> under Class<T>.
        val subject = map[clazz]?.let { it as Subject<T> } ?: create(clazz)
        subject.onNext(event)
    }

    fun <T : ComponentEvent> getSafeManagedObservable(clazz: Class<T>): Observable<T> {
        return map[clazz]?.let { it as Observable<T> } ?: create(clazz)
    }

    internal val observer: LifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            map.onEach { entry ->
                entry.value.onComplete()
            }
            // Removing the owner means a later get with the same owner builds a fresh bus.
            buses.remove(owner)
        }
    }
}
