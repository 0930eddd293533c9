/*
 * Groups pump results: an average volume that may be null, graph entries, timeline entries keyed
 * by LocalDate, and two boolean flags.
 */
package com.cyvafen.dto.babytracker

import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.VolumeMeasurement
import java.time.LocalDate

data class PumpHealthCheckCategory(
    val avgQuantity: VolumeMeasurement?,
    val graphEntries: List<TrackerGraphEntry>,
    val timelineEntries: Map<LocalDate, List<PumpTimelineEntry>>,
    val hasHistoricalData: Boolean,
    val isMetricSystem: Boolean,
)
