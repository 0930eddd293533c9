/*
 * String values for the two kinds of classroom calendar click engagement.
 */
package com.cyvafen.model.events.eventvalues

enum class ClassroomCalendarEngagementType(val value: String) {
    DAY_CLICK("dayClick"),
    VIEW_CALENDAR_CLICK("viewCalendar")
}
