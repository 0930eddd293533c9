/*
 * Immutable snapshot of screen state: a loading flag, the baby's name, tracker options with
 * details, and one running flag for each timer kind.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.effect

import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails

/**
 * Only babyName has no default, so every construction must pass it; the other fields start as
 * false or an empty list.
 */
data class UiState(
    val isLoading: Boolean = false,
    val babyName: String,
    val trackers: List<BabyTrackOptionWithDetails> = emptyList(),
    val isSleepTimerRunning: Boolean = false,
    val isBreastFeedTimerRunning: Boolean = false,
    val isBottleFeedTimerRunning: Boolean = false,
    val isPumpingTimerRunning: Boolean = false,
    val isDiaperTimerRunning: Boolean = false,
    val isGrowthTimerRunning: Boolean = false
)
