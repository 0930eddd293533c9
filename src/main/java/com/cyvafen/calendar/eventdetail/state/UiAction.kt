/*
 * Each user action is one case of a sealed interface. Actions with no input are data objects, and
 * actions that need input carry it as data class fields. Because the interface is sealed, a `when`
 * over `UiAction` can cover every case without an else branch.
 */
package com.cyvafen.calendar.eventdetail.state

import android.app.Activity
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.model.events.eventvalues.Source

sealed interface UiAction {
    data object OnRetryClick : UiAction
    data object OnJoinEventClick : UiAction
    data object OnInfoClick : UiAction
    data object OnBackClick : UiAction
    data class DescriptionNav(val url: String) : UiAction
    data class OnSaveEvent(val saveToGoogle: Boolean, val eventId: String) : UiAction
    data class OnRemoveEvent(val eventId: String) : UiAction
    data class OnStartPurchaseFlow(val activity: Activity) : UiAction
    data object OnOpenPurchaseDialog : UiAction
    data class OnWatchRecording(val recordingUrl: String) : UiAction
    /**
     * Unlike `OnSaveEvent`, this carries the whole `RelatedEvent` instead of only an id string.
     */
    data class OnSaveRelatedEvent(
        val saveToGoogle: Boolean,
        val relatedEvent: RelatedEvent,
    ) : UiAction
    data class OnSaveEventClicked(val spot: String) : UiAction
    data class OpenEventDetail(val eventId: String): UiAction
    data class OpenRemoveClassDialog(val eventId: String): UiAction
    data class OpenPP(val source: Source): UiAction
}
