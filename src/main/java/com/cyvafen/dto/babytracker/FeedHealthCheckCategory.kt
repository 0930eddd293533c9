/*
 * Aggregate feeding summary that pairs nullable statistics with graph points, timeline entries
 * grouped by LocalDate, and display flags.
 */
package com.cyvafen.dto.babytracker

import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.TotalConsumedAmount
import com.cyvafen.model.track.v2.VolumeMeasurement
import java.time.LocalDate

/**
 * The four statistics are nullable but the list and map are not, so an empty collection marks
 * missing entries.
 */
data class FeedHealthCheckCategory(
    val avgQuantityPerSession: VolumeMeasurement?,
    val avgTimePerSession: Duration?,
    val totalSessions: Int?,
    val totalConsumedAmount: TotalConsumedAmount?,
    val graphEntries: List<TrackerGraphEntry>,
    val timelineEntries: Map<LocalDate, List<FeedTimelineEntry>>,
    val hasHistoricalData: Boolean,
    val showShareButton: Boolean,
    val showInMetricSystem: Boolean
)
