/*
 * Specializes the generic EventBus to carry ActivityDetailStatus values.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class ActivityDetailStatusEventBus : EventBus<ActivityDetailStatus>()
