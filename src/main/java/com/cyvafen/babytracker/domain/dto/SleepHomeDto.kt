/*
 * Groups sleep data: graph entries, date-keyed timeline entries, an age date range, formatted
 * averages and total time slept.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate

/**
 * Each default instance gets its own mutable timeline map, but copy shares that map; ageRange
 * defaults to today at both ends.
 */
data class SleepHomeDto(
    val graphEntries: List<TrackerEntry> = emptyList(),
    val timelineEntries: MutableMap<LocalDate, List<TimelineEntry>> = mutableMapOf(),
    val ageRange: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now(),
    val avgNapDurations: String = "",
    val avgWakeWindows: String = "",
    val hasHistoricalData: Boolean = false,
    val totalTimeSlept: Double? = null
)
