/*
 * Gives in-app interaction events their own event bus type, typed to InAppInteraction.
 */
package com.cyvafen.inapps.events

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class InAppEventBus : EventBus<InAppInteraction>()
