/*
 * Specializes the generic EventBus to carry TimerNotificationAction events.
 */
package com.cyvafen.utilitiesandroid.eventbus.babytracker

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class TimerEventBus : EventBus<TimerNotificationAction>()
