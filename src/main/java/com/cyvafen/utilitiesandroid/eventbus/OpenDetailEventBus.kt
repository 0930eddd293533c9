/*
 * Publishes an OpenDetailType value to every current subscriber.
 */
package com.cyvafen.utilitiesandroid.eventbus

class OpenDetailEventBus : EventBus<OpenDetailType>()
