/*
 * Models what the event detail screen shows: the event with its reserved and local flags, or an
 * error or loading indicator toggled by show.
 */
package com.cyvafen.classrooms.calendar.eventdetail.state

import com.cyvafen.model.classrooms.Event

sealed class EventDetailUiState {
    data class DisplayEvent(val event: Event, val isReserved: Boolean, val isLocalEvent: Boolean) : EventDetailUiState()
    data class Error(val show: Boolean) : EventDetailUiState()
    data class Loading(val show: Boolean) : EventDetailUiState()
}
