/*
 * Holds a nullable list of V4 events alongside optional numeric code and message.
 */
package com.cyvafen.model.calendar

data class CalendarCyvafenV4(
    val events: List<CalendarEventV4>?,
    val code: Int?,
    val message: String?
)
