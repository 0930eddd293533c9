/*
 * Detail screen states: a loading flag, or a deleted track's id.
 */
package com.cyvafen.babytracker.detail

sealed interface TrackDetailState {
    data class Loading(val show: Boolean) : TrackDetailState
    data class OnTrackDeleted(val trackId: Int): TrackDetailState
}
