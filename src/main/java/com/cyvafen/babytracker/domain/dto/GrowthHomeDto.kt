/*
 * Bundles growth data into one immutable value: timeline entries grouped by date, current
 * measurements, paging counters, graph settings and a metric-units flag.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.CurrentMeasurements
import com.cyvafen.model.track.v2.TimelineGrowthEntry
import com.cyvafen.utilitiesandroid.compose.graph.GraphProperties
import java.time.LocalDate

/**
 * Defaults describe an empty single page: no history, measurements or graph, and metric units;
 * private totalSize still counts in equals and copy.
 */
data class GrowthHomeDto(
    val hasHistoricalData: Boolean = false,
    val timelineEntries: Map<LocalDate, List<TimelineGrowthEntry>> = emptyMap(),
    val currentMeasurements: CurrentMeasurements? = null,
    val currentPage: Int = 1,
    val totalPage: Int = 1,
    private val totalSize: Int = 1,
    val graphProperties: GraphProperties? = null,
    val isMetricSystem: Boolean = true,
)
