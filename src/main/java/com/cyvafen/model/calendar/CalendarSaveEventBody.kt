/*
 * Only eventId is required; baby, pregnancy and the deletion flag may be null.
 */
package com.cyvafen.model.calendar

data class CalendarSaveEventBody(
    val eventId: String,
    val babyId: Int?,
    val pregnancyId: Int?,
    val isDeleting: Boolean?,
)
