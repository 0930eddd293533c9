/*
 * Holds one breast feed's details, with raw times and durations beside formatted strings.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.BabyTrackerCategory
import java.util.Calendar

/**
 * The left and right durations are held as strings, while the total is an Int. Three separate
 * flags record which side was used last and which sides were used.
 */
data class BreastFeedDetailDto(
    val id: Int,
    val category: BabyTrackerCategory,
    val dateAndTime: Calendar?,
    val formattedDateAndTime: String,
    val leftDuration: String,
    val rightDuration: String,
    val formattedLeftDuration: String,
    val formattedRightDuration: String,
    val isRightLastUsed: Boolean,
    val isRightBreast: Boolean,
    val isLeftBreast: Boolean,
    val totalDuration: Int,
    val totalFormattedDuration: String,
    val notes: String
)
