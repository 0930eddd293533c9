/*
 * Pairs one selectedLanguages string with a list of EventData records.
 */
package com.cyvafen.model.calendar

data class GetAllEventsResponseV5(
    val selectedLanguages: String,
    val events: List<EventData>,
)
