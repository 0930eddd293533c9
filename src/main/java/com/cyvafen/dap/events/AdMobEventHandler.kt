/*
 * Relays plan items to subscribers that start a video unlock flow.
 */
package com.cyvafen.dap.events

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.dap.currentplan.Item
import io.reactivex.rxjava3.core.Observable

open class AdMobEventHandler {
    private val startAdMobVideoUnlockActivityRelay = PublishRelay.create<Item>()
    /**
     * Read-only view of the relay: subscribers receive only items accepted after they subscribe.
     */
    open val startAdMobVideoUnlockActivityEvent: Observable<Item>
        get() = startAdMobVideoUnlockActivityRelay

    fun startAdMobVideoUnlockActivityFlow(item: Item) {
        startAdMobVideoUnlockActivityRelay.accept(item)
    }
}
