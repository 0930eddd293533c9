/*
 * States the track-adding screen reacts to: a loading flag, or a created or edited track to show.
 */
package com.cyvafen.babytracker.addtrack

import com.cyvafen.model.track.TrackResponse

sealed interface AddTrackState {
    data class Loading(val show: Boolean) : AddTrackState
    data class UpdateNewTrackUi(val newTrack: TrackResponse) : AddTrackState
    data class UpdateTrackEditionUi(val trackEdited: TrackResponse) : AddTrackState
}
