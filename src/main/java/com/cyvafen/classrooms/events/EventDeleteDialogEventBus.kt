/*
 * Fixes the shared EventBus base to carry EventDeleteDialogRemove values.
 */
package com.cyvafen.classrooms.events

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class EventDeleteDialogEventBus: EventBus<EventDeleteDialogRemove>()
