/*
 * Extends EventBus over Any and nests InfoChange as a singleton event object under MenuHomeEvent.
 */
package com.cyvafen.menu.home.event

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class FamilyEvents: EventBus<Any>() {

    object MenuHomeEvent {

        object InfoChange
    }
}
