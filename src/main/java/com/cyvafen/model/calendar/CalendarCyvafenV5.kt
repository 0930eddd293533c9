/*
 * Holds a nullable V5 event list plus a required Meta, replacing V4's code and message.
 */
package com.cyvafen.model.calendar

data class CalendarCyvafenV5(
    val events: List<CalendarEventV5>?,
    val meta: Meta
)
