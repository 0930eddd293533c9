package com.cyvafen.model.calendar

/**
 * An activity linked to a calendar event.
 */
data class CalendarActivity(
    val id: Int,
    val name: String
)
