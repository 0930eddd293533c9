/*
 * Holds one growth entry's three measurements, its dates as text, and its notes.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.BabyTrackerCategory
import com.cyvafen.model.track.v2.GrowthMeasures

/**
 * The measurement time is kept both as given and formatted.
 */
data class GrowthDetailDto(
    val id: Int,
    val category: BabyTrackerCategory,
    val weight: GrowthMeasures,
    val height: GrowthMeasures,
    val head: GrowthMeasures,
    val measuredAt: String,
    val formattedDate: String,
    val notes: String
)
