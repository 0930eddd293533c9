/*
 * Broadcasts pairs of an Int and a Boolean through EventBus.
 */
package com.cyvafen.utilitiesandroid.eventbus

class FavoriteBus : EventBus<Pair<Int, Boolean>>()
