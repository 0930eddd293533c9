/*
 * Provides fixed health-check sample values: one active tracker with a summary text, one inactive
 * tracker with an empty summary, and a UiState that lists both.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck

import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiState
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R

object FakeData {
    internal val fakeLastHealthTrackDetail = BabyTrackOptionWithDetails(
        1,
        R.drawable.track_feed,
        R.string.baby_track_feed_label,
        Colors.casaBlanca,
        "feed",
        "Yesterday, 10 ml, Bottle feed",
        true,
        R.string.health_check_last_entry
    )

    /**
     * This is private, so it can only be reached through the trackers list below.
     */
    private val fakeLastHealthTrackDetailInactive = BabyTrackOptionWithDetails(
        1,
        R.drawable.track_diaper,
        R.string.baby_track_diaper_label,
        Colors.airForceBlue,
        "diaper",
        "",
        false,
        R.string.health_check_last_entry
    )

    /**
     * Object properties initialise in the order they are written, so this must stay below both
     * trackers; if it were moved above them, the list would hold nulls.
     */
    internal val fakeLastHealthTrackState = UiState(
        babyName = "Baby Name",
        trackers = listOf(fakeLastHealthTrackDetail, fakeLastHealthTrackDetailInactive)
    )

}
