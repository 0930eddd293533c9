/*
 * Immutable holder pairing an access token and its type with a calendar group id.
 */
package com.cyvafen.model.calendar

data class CalendarApi(
	val accessToken: String,
	val calendarGroupId: String,
	val tokenType: String
)
