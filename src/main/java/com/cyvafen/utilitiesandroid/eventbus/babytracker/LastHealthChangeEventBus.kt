/*
 * Specializes the generic EventBus to carry LastHealth events.
 */
package com.cyvafen.utilitiesandroid.eventbus.babytracker

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class LastHealthChangeEventBus : EventBus<LastHealth>()
