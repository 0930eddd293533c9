/*
 * Holds one immutable snapshot of a feeding screen's state: loading flags, the shown date range
 * and day, tracker entries, baby details, feed selection, display units and whether navigation can
 * move forward or backward, with a new state made by copying an old one.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home.effect

import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Language, babyName and babyGender have no defaults and must always be passed. The date defaults
 * call now() each time an instance is built without them, while copy() keeps the existing dates.
 */
data class UiState(
    val isLoading: Boolean = true,
    val isReloadingContent: Boolean = false,
    val isBreastFeedTimerRunning: Boolean = false,
    val showEntryModal: Boolean = false,
    val currentDateRange: Pair<LocalDate, LocalDate> = Pair(LocalDate.now(), LocalDate.now()),
    val currentDay: LocalDateTime = LocalDateTime.now(),
    val trackerEntries: List<TrackerEntry> = emptyList(),
    val ageRange: Pair<LocalDate, LocalDate> = Pair(LocalDate.now(), LocalDate.now()),
    val isWeeklyView: Boolean = true,
    val language: String,
    val babyName: String,
    val babyGender: Gender,
    val breastFeedType: FeedType = FeedType.BREASTFEED,
    val feedTypeId: Int = 1,
    val feedCategory: FeedHealthCheckCategory? = null,
    val showInMetricSystem: Boolean = true,
    val canNavigateForward: Boolean = true,
    val canNavigateBackward: Boolean = true
)
