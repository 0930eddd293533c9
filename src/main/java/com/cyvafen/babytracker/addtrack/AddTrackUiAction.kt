/*
 * Actions from the track-adding screen: saving one of four track kinds, going back, or signalling
 * new changes.
 */
package com.cyvafen.babytracker.addtrack

import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.SleepBody

sealed interface AddTrackUiAction {
    /**
     * Each save action carries its request body together with an optional track id.
     */
    data class SaveNote(val noteBody: NoteBody, val trackId: Int?) : AddTrackUiAction
    data class SaveBottleFeed(val bottleFeedData: BottleFeedBody, val trackId: Int?) : AddTrackUiAction
    data class SaveSleep(val sleepBody: SleepBody, val trackId: Int?) : AddTrackUiAction
    data class SaveBreastFeed(val breastFeedData: BreastFeedBody, val trackId: Int?) : AddTrackUiAction
    object BackButton : AddTrackUiAction
    object NewChanges : AddTrackUiAction
}
