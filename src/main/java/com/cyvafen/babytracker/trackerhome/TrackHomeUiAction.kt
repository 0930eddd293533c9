/*
 * Sealed set of actions for the track home screen, so a `when` expression over TrackHomeUiAction
 * must cover every variant listed here.
 */
package com.cyvafen.babytracker.trackerhome

import com.cyvafen.model.track.TrackResponse

sealed interface TrackHomeUiAction {
    data class OnFilterTracks(val categoryId: Int) : TrackHomeUiAction
    data class OpenTrackDetail(val track: TrackResponse) : TrackHomeUiAction
    object OnLoadMore : TrackHomeUiAction
    object BackButton : TrackHomeUiAction
    object ClickFullAccess : TrackHomeUiAction
    /**
     * typeId is private, so handlers can read only id, but typeId still takes part in the
     * generated equals and hashCode.
     */
    data class LaunchCoachDetail(private val typeId: Int, val id: Int) : TrackHomeUiAction
    /**
     * url may be null.
     */
    data class LaunchPodiaLink(private val typeId: Int, val url: String?) : TrackHomeUiAction
    data class LaunchAddNewTrack(val typeId: Int) : TrackHomeUiAction
}
