/*
 * Carries one pump entry's details, pairing each left, right and total value with a formatted
 * string kept alongside it.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.model.track.v2.BabyTrackerCategory
import java.util.Calendar

/**
 * Every field is required; dateAndTime may be null while formattedDateAndTime may not, and the
 * private category, isRightLastUsed and totalAmount still take part in equals, hashCode and copy.
 */
data class PumpDetailDto(
    val id: Int,
    private val category: BabyTrackerCategory,
    val dateAndTime: Calendar?,
    val formattedDateAndTime: String,
    val leftDuration: String,
    val rightDuration: String,
    val formattedLeftDuration: String,
    val formattedRightDuration: String,
    private val isRightLastUsed: Boolean,
    val isRightBreast: Boolean,
    val isLeftBreast: Boolean,
    private val totalAmount: Double,
    val totalAmountFormatted: String,
    val leftAmount: Double,
    val leftFormattedAmount: String,
    val rightAmount: Double,
    val rightFormattedAmount: String,
    val notes: String
)
