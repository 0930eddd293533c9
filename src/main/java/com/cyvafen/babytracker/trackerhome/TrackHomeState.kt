/*
 * Lists the states the tracker home screen can show: the latest checks, an empty placeholder for
 * an optional category, loading, and checks grouped by string key, either filtered or all.
 */
package com.cyvafen.babytracker.trackerhome

import com.cyvafen.model.track.TrackResponse

sealed interface TrackHomeState {
    data class ShowLatestCheck(val latestCheckList: List<TrackResponse>) : TrackHomeState
    data class ShowEmptyPlaceHolder(val categoryId: Int?) : TrackHomeState
    data class Loading(val show: Boolean) : TrackHomeState
    data class ShowCheckByCategory(val filteredChecks: Map<String, List<TrackResponse>>): TrackHomeState
    data class ShowAllChecks(val allChecks: Map<String, List<TrackResponse>>) : TrackHomeState
}
