/*
 * Broadcasts pairs of an Int and a Boolean through EventBus.
 */
package com.cyvafen.utilitiesandroid.eventbus

class ActivityCompletedBus : EventBus<Pair<Int, Boolean>>()
