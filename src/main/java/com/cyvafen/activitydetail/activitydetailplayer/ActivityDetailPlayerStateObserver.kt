package com.cyvafen.activitydetail.activitydetailplayer

import androidx.lifecycle.Observer

import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState

/**
 * Observe changes on the [ActivityDetailPlayerState] and update the UI accordingly
 */
internal class ActivityDetailPlayerStateObserver(
    private val view: ActivityDetailPlayerView
) : Observer<ActivityDetailPlayerState> {

    /**
     * Every emitted state is pushed to the view, including repeats of the same state.
     */
    override fun onChanged(state: ActivityDetailPlayerState) {
        view.updateCustomUi(state)
    }

    // Observers bound to the same view are considered equal
    override fun equals(other: Any?): Boolean =
        other is ActivityDetailPlayerStateObserver && other.view == view

    /**
     * Hashes only the view so that it agrees with the equality based on the view.
     */
    override fun hashCode(): Int = view.hashCode()
}
