/*
 * Defines the events sent on the TrackEvents bus: going back, or a track being added, deleted or
 * edited, each carrying the track or its identifiers.
 */
package com.cyvafen.babytracker.event

import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilitiesandroid.eventbus.EventBus

class TrackEvents : EventBus<TrackEvents.HomeEvent>() {
    sealed interface HomeEvent {
        object Back : HomeEvent
        data class NewTrack(val newTrack: TrackResponse) : HomeEvent
        data class OnTrackDeleted(val trackId: Int, val key: String?, val typeId: Int) : HomeEvent
        data class TrackEdited(val trackEdited: TrackResponse) : HomeEvent
    }
}
