/*
 * Holds one bottle feed's details, each raw value kept beside a preformatted string.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.BabyTrackerCategory
import com.cyvafen.model.track.v2.BottleFeedTypes
import com.cyvafen.model.track.v2.OriginalMeasurement
import java.util.Calendar

/**
 * Start and end may be null while their formatted strings are not. The amount is held as text,
 * with its unit and original measurement alongside.
 */
data class BottleFeedDetailDto(
    val id: Int,
    val category: BabyTrackerCategory,
    val start: Calendar?,
    val end: Calendar?,
    val startFormatted: String,
    val endFormatted: String,
    val amount: String,
    val unit: String,
    val amountFormatted: String,
    val originalMeasurement: OriginalMeasurement,
    val totalDuration: Long,
    val bottleFeedTypes: BottleFeedTypes,
    val notes: String
)
