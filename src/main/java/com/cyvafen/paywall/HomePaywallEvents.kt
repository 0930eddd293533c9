/*
 * Declares an event bus typed to the two home paywall events, Close and Relaunch.
 */
package com.cyvafen.paywall

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class HomePaywallEvents : EventBus<HomePaywallEvents.HomeEvent>() {

    sealed class HomeEvent {
        object Close : HomeEvent()
        object Relaunch : HomeEvent()
    }
}
