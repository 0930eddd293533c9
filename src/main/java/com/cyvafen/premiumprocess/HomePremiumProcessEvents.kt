/*
 * Typed event bus for the home premium screen; Dismiss is a HomeEvent it carries.
 */
package com.cyvafen.premiumprocess

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class HomePremiumProcessEvents : EventBus<HomePremiumProcessEvents.HomeEvent>() {

    sealed class HomeEvent {

        data object Dismiss : HomeEvent()
    }
}
