/*
 * Signals, without data, that chat principal items changed; only subscribers present at
 * notifyChange receive it.
 */
package com.cyvafen.classrooms.events

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ChatPrincipalItemUpdateEventBus {

    private val relay = PublishRelay.create<Unit>()

    fun notifyChange() {
        relay.accept(Unit)
    }

    fun onProcessUpdate(): Observable<Unit> = relay

}
