/*
 * Publishes which DetailsContentType was chosen to every current subscriber.
 */
package com.cyvafen.utilitiesandroid.eventbus

class DetailsMenuEventBus : EventBus<DetailsContentType>()
