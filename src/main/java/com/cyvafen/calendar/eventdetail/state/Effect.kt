/*
 * Models one-time actions the screen hands to its host: going back, opening events, links,
 * experts, players and dialogs, or showing a message chosen by an Int. Handlers can match this
 * sealed interface exhaustively with when.
 */
package com.cyvafen.calendar.eventdetail.state

import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.model.events.eventvalues.Source
import java.util.UUID

sealed interface Effect {
    data object GoBack: Effect

    /**
     * The private id defaults to a fresh random UUID, so two effects built from the same event
     * still differ under data-class equality and hashing, while callers cannot read it.
     */
    data class OpenGoogleCalendar(
        private val id: String = UUID.randomUUID().toString(),
        val event: EventDetailV5
    ): Effect

    data class OpenEventDetail(
        private val id: String = UUID.randomUUID().toString(),
        val eventId: String
    ): Effect

    data class OpenRelatedEventGoogleCalendar(
        private val id: String = UUID.randomUUID().toString(),
        val relatedEvent: RelatedEvent
    ): Effect

    /**
     * This has no id, so two Processed values with the same message are equal, as are
     * AlreadyOwned, ActivationFailure and LoadSkuError values with matching messages.
     */
    data class Processed(val message : Int): Effect

    data class DescriptionNav(
        private val id: String = UUID.randomUUID().toString(),
        val url: String
    ): Effect

    data class OpenPP(
        private val id: String = UUID.randomUUID().toString(),
        val source: Source
    ): Effect


    /**
     * The event is private, so a handler matching this effect cannot read it; it only takes part
     * in equality along with the id.
     */
    data class OpenExpertInfo(
        private val id: String = UUID.randomUUID().toString(),
        private val event: EventDetailV5?
    ): Effect

    data class AlreadyOwned(val message: Int): Effect
    data class ActivationFailure(val message: Int): Effect
    data class LoadSkuError(val message: Int): Effect
    data object BuyEvent: Effect

    data class OpenRemoveClassDialog(
        val eventId: String,
        private val uniqueKey: String = UUID.randomUUID().toString()
    ): Effect

    data class JoinEvent(
        private val id: String = UUID.randomUUID().toString()
    ): Effect

    data class OpenPurchaseDialog(
        private val id: String = UUID.randomUUID().toString()
    ): Effect

    data class OpenEventRecordingPlayer(
        val recordingUrl: String,
        private val uniqueKey: String = UUID.randomUUID().toString()
    ) : Effect
}
