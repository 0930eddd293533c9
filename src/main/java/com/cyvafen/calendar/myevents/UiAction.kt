/*
 * Actions the UI reports: going back, OpenPP with its Source, or opening an event by id.
 */
package com.cyvafen.calendar.myevents

import com.cyvafen.model.events.eventvalues.Source

sealed interface UiAction {
    data object OnBackClick : UiAction
    data class OpenPP(val source: Source) : UiAction
    data class OpenEventDetail(val eventId: String) : UiAction
}
