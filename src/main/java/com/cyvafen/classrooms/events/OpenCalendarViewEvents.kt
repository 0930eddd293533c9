/*
 * Sealed type with one payload-free singleton, CalendarViewEvent, sent through
 * OpenCalendarViewEventBus.
 */
package com.cyvafen.classrooms.events

sealed class OpenCalendarViewEvents {
    object CalendarViewEvent: OpenCalendarViewEvents()
}
