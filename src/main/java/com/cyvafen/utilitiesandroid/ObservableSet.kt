package com.cyvafen.utilitiesandroid

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * This container is an observable set of items that will always maintain a collection with only
 * one instance per item
 */
class ObservableSet<T> {
    private val container = mutableSetOf<T>()
    /**
     * Subscribers get nothing until the next add or remove.
     */
    private val relay: PublishRelay<Set<T>> = PublishRelay.create()

    val observable: Observable<Set<T>>
        get() = relay

    fun add(item: T) {
        container.add(item)
        // Emits even when nothing changed, passing a copy of the set.
        relay.accept(container.toSet())
    }

    fun remove(item: T) {
        container.remove(item)
        relay.accept(container.toSet())
    }

    fun contains(item: T) = container.contains(item)

    fun toList(): List<T> {
        return container.toList()
    }

    fun count(): Int {
        return container.size
    }
}
