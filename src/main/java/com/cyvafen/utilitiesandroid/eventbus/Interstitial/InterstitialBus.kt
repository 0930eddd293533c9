/*
 * Broadcasts requests to show an interstitial through a relay: callers push a withTimer flag, and
 * subscribers receive only flags sent after they subscribed.
 */
package com.cyvafen.utilitiesandroid.eventbus.Interstitial

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

open class InterstitialBus {
    private val startInterstitialEvent = PublishRelay.create<Boolean>()

    open val startInterstitialViewEvent: Observable<Boolean>
        get() = startInterstitialEvent

    fun startInterstitialView(withTimer: Boolean = false) =
        startInterstitialEvent.accept(withTimer)
}
