/*
 * Holds one immutable snapshot of the diaper home screen: sheet visibility, loading flags, graph
 * points, timeline entries grouped by date, counters and the date range shown.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.home.state

import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.track.v2.DiaperCategory
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Only language and babyName need arguments; a fresh instance starts loading, weekly, with both
 * navigation directions enabled, and its date defaults read the clock at construction, so the
 * range starts and ends today.
 */
data class UiState(
    val language: String,
    val babyName: String,
    val showAddEntryBottomSheet: Boolean = false,
    val showDetailBottomSheet: Boolean = false,
    val isLoading: Boolean = true,
    val isReloadingContent: Boolean = false,
    val graphEntries: List<TrackerGraphEntry> = emptyList(),
    val timelineEntries: Map<LocalDate, List<DiaperTimelineEntry>> = emptyMap(),
    val hasHistoricalData: Boolean = false,
    val diapersCounter: DiaperCategory.DiaperCounter? = null,
    val currentDay: LocalDateTime = LocalDateTime.now(),
    val currentDateRange: Pair<LocalDate, LocalDate> = Pair(LocalDate.now(), LocalDate.now()),
    val isWeeklyView: Boolean = true,
    val canNavigateForward: Boolean = true,
    val canNavigateBackward: Boolean = true
)
