/*
 * Specializes EventBus to carry a bare Int payload with no wrapper type.
 */
package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class ActivityUpdatedEventBus : EventBus<Int>()
