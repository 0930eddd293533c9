/*
 * Holds one immutable snapshot of the sleep home screen: loading flags, entries, per-date
 * timeline, navigation and view toggles, averages and timer status. Because every field is a val,
 * a new state comes from copy, and only language and babyName need values.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home.effect

import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate

/**
 * Date defaults call LocalDate.now() at each construction, so ageRange starts as today-to-today.
 */
data class UiState(
    val isLoading: Boolean = true,
    val isReloadingContent: Boolean = false,
    val language: String,
    val babyName: String,
    private val showEntryModal: Boolean = false,
    val trackerEntries: List<TrackerEntry> = emptyList(),
    val timelineEntries: Map<LocalDate, List<TimelineEntry>> = linkedMapOf(),
    val ageRange: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now(),
    val canNavigateBack: Boolean = true,
    val canNavigateForward: Boolean = false,
    val isWeeklyView: Boolean = true,
    val avgWakeWindow: String = "",
    val avgNapDuration: String = "",
    val totalTimeSlept: Double? = null,
    val hasHistoricalData: Boolean = false,
    val isSleepTimerRunning: Boolean = false,
    val currentDay: LocalDate = LocalDate.now(),
)
