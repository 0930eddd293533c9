/*
 * Immutable snapshot of screen state. Only language must be supplied and every other property has
 * a default, so a changed state can be derived with copy() by naming just the fields that differ.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home.state

import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.VolumeMeasurement
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Kotlin evaluates default arguments on each construction, so currentDay and both ends of
 * currentDateRange read the clock whenever they are omitted, and the range starts as a single day.
 */
data class UiState(
    val language: String,
    val isLoading: Boolean = true,
    val isReloadingContent: Boolean = false,
    val graphEntries: List<TrackerGraphEntry> = emptyList(),
    val timelineEntries: Map<LocalDate, List<PumpTimelineEntry>> = emptyMap(),
    val isMetricSystem: Boolean = true,
    val hasHistoricalData: Boolean = false,
    val isPumpTimerRunning: Boolean = false,
    val avgQuantity: VolumeMeasurement? = null,
    val currentDay: LocalDateTime = LocalDateTime.now(),
    val currentDateRange: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now(),
    val isWeeklyView: Boolean = true,
    val canNavigateForward: Boolean = true,
    val canNavigateBackward: Boolean = true
)
