/*
 * Two singletons choosing whether a delete removes one event or all events.
 */
package com.cyvafen.classrooms.events

sealed class EventDeleteDialogRemove {
    object SingleEvent: EventDeleteDialogRemove()
    object AllEvents: EventDeleteDialogRemove()
}
