/*
 * Immutable screen state: a loading flag plus two event lists, each empty by default.
 */
package com.cyvafen.calendar.calendarHome.uiState

import com.cyvafen.model.calendar.EventData

data class UiState(
    val isLoading: Boolean = false,
    val allEvents: List<EventData> = emptyList(),
    val filteredEvents: List<EventData> = emptyList(),
)
