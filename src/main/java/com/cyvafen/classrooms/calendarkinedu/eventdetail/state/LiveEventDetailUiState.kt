/*
 * Describes what the live event detail screen shows: an event with its local flag, or loading and
 * error indicators toggled by show.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.state

import com.cyvafen.model.classrooms.Event

sealed class LiveEventDetailUiState {
    data class DisplayEvent(val event: Event, val isLocalEvent: Boolean) : LiveEventDetailUiState()
    data class Loading(val show: Boolean) : LiveEventDetailUiState()
    data class Error(val show: Boolean) : LiveEventDetailUiState()
}
