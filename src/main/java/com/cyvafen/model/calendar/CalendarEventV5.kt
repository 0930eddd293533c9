/*
 * Describes one V5 calendar event; every field is nullable, so readers must null-check, and start,
 * finish and duration stay unparsed strings.
 */
package com.cyvafen.model.calendar

data class CalendarEventV5(
    val id: Int?,
    val dapLifesChecked: Boolean?,
    val locked: Boolean?,
    val purchased: Boolean?,
    val title: String?,
    val locale: String?,
    val faved: Boolean?,
    val startedAt: String?,
    val finishedAt: String?,
    val duration: String?,
    val course: Course?,
    val experts: Expert?
)
