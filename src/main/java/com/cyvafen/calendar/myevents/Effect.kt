/*
 * Declares the one-off navigation effects a screen can request: going back, opening an event's
 * detail, or opening PP for a source.
 */
package com.cyvafen.calendar.myevents

import com.cyvafen.model.events.eventvalues.Source
import java.util.UUID

sealed interface Effect {
    data object GoBack : Effect

    /**
     * The random private id takes part in data class equality, so two effects for the same event
     * differ unless given the same id.
     */
    data class OpenEventDetail(
        private val id: String = UUID.randomUUID().toString(),
        val eventId: String,
    ) : Effect

    data class OpenPP(
        private val id: String = UUID.randomUUID().toString(),
        val source: Source,
    ) : Effect
}
