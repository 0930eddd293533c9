/*
 * Publishes an NpsAction to every current subscriber through the relay.
 */
package com.cyvafen.utilitiesandroid.eventbus

class NpsEventBus : EventBus<NpsAction>()
