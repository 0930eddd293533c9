/*
 * Wraps one CalendarApi credential record as a single nested, immutable value.
 */
package com.cyvafen.model.calendar

data class CalendarApiCredentialsResponse(
	val calendarApi: CalendarApi
)
