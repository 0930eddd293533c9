package com.cyvafen.model.classrooms

/**
 * A tag on a calendar event or group, e.g. who the event is for.
 */
data class CalendarTag(
    val id: String,
    val name: String?
)
