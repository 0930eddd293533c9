/*
 * Groups diaper results: graph entries, a counter that may be null, timeline entries keyed by
 * LocalDate, and a history flag.
 */
package com.cyvafen.dto.babytracker.diaper

import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.model.track.v2.DiaperCategory
import java.time.LocalDate

data class DiaperHealthCheckCategory(
    val graphEntries: List<TrackerGraphEntry>,
    val diaperCounter: DiaperCategory.DiaperCounter?,
    val timelineEntries: Map<LocalDate, List<DiaperTimelineEntry>>,
    val hasHistoricalData: Boolean,
)
