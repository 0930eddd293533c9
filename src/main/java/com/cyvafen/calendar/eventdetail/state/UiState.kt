/*
 * Immutable snapshot whose defaults mean loading with no event or error; language and timeOffset
 * have no defaults and must be supplied.
 */
package com.cyvafen.calendar.eventdetail.state

import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal

data class UiState(
    val isLoading: Boolean = true,
    val occurredError: Boolean = false,
    val event: EventDetailV5? = null,
    val language: String,
    val eventId: String = "",
    val source: Source = Source.UNDEFINED,
    val liveEventModal: LiveEventModal? = null,
    val timeOffset: Int
)
