/*
 * Passes each chat count to current onLoadChatCount subscribers; nothing is replayed, so late
 * subscribers miss earlier counts.
 */
package com.cyvafen.classrooms.events

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ChatCountUpdatedEventBus {

    private val relay = PublishRelay.create<Int>()

    fun notifyChatCountChanged(chatCount: Int) {
        relay.accept(chatCount)
    }

    fun onLoadChatCount() : Observable<Int> = relay
}
