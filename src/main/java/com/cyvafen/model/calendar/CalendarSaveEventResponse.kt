/*
 * Pairs a required integer code with an optional message string.
 */
package com.cyvafen.model.calendar

data class CalendarSaveEventResponse(
    val code: Int,
    val message: String?
)
