/*
 * Broadcasts pairs of an Int and an Item through the shared relay.
 */
package com.cyvafen.utilitiesandroid.eventbus

import com.cyvafen.model.tap.Item

class ActivityChangedBus : EventBus<Pair<Int, Item>>()
