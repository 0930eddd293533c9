/*
 * Fixes the shared EventBus base to carry OpenCalendarViewEvents values.
 */
package com.cyvafen.classrooms.events

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class OpenCalendarViewEventBus : EventBus<OpenCalendarViewEvents>()
