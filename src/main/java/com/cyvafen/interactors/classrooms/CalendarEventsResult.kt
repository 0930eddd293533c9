/*
 * Holds the title, subtitle and events that the calendar range call returns.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.model.classrooms.Event

data class CalendarEventsResult(
    val title: String,
    val subtitle: String,
    val events: List<Event>
)
