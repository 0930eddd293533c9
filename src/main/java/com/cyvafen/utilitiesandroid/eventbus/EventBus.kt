/*
 * Wraps a single PublishRelay so one object both publishes and exposes a stream of events. accept
 * pushes a value to every current subscriber, and consume returns that same relay typed as an
 * Observable. A relay never sends completion or error.
 */
package com.cyvafen.utilitiesandroid.eventbus

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

open class EventBus<T : Any> {
    /**
     * PublishRelay keeps no history, so a subscriber only sees values accepted after it
     * subscribed.
     */
    private val relay: PublishRelay<T> = PublishRelay.create()

    open fun accept(value: T) {
        relay.accept(value)
    }

    open fun consume(): Observable<T> {
        return relay
    }
}
