/*
 * Holds one immutable snapshot of the growth home screen: loading flags, the page, the chosen
 * growth tab and unit system, the baby's name and language, current measurements, timeline entries
 * grouped by date and graph data.
 */
package com.cyvafen.babytracker.presentation.ui.growth.home.state

import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.model.track.v2.CurrentMeasurements
import com.cyvafen.model.track.v2.TimelineGrowthEntry
import com.cyvafen.utilitiesandroid.compose.graph.GraphProperties
import java.time.LocalDate

/**
 * Only language and babyName lack defaults, so every construction must supply them, while
 * measurements and graph properties start as null and weight is the default tab.
 */
data class GrowthHomeUiState(
    val isLoading: Boolean = false,
    val isFetching: Boolean = false,
    val isRefreshing: Boolean = false,
    val currentPage: Int = 0,
    val language: String,
    val isError: Boolean = false,
    val isMetricSystem: Boolean = true,
    val growthType: GrowthType = GrowthType.WEIGHT,
    val hasHistoricalData: Boolean = false,
    val babyName: String,
    val currentMeasurements: CurrentMeasurements? = null,
    val timelineEntries: Map<LocalDate, List<TimelineGrowthEntry>> = mutableMapOf(),
    val graphProperties: GraphProperties? = null
)
