/*
 * Holds the list of events that the calendar screen displays.
 */
package com.cyvafen.classrooms.calendar

import com.cyvafen.model.classrooms.Event

data class CalendarUiModel(
        val events: List<Event>
)
