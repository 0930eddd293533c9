package com.cyvafen.model.track.v2

/**
 * Pumping entry data
 */
data class PumpingCheckable(
    // start date of pumping
    val startedAt: String,
    // left breast dates
    val leftBreast: FeedDates,
    // right breast dates
    val rightBreast: FeedDates,
    // left breast amount
    val amountLeftBreast: BabyTrackerAmount,
    // right breast amount
    val amountRightBreast: BabyTrackerAmount,
    // left breast duration
    val durationLeftBreast: BabyTrackerDuration,
    // right breast duration
    val durationRightBreast: BabyTrackerDuration,
    // total pumped amount
    val totalAmount: BabyTrackerAmount,
    // original measurement
    val originalMeasurement: BabyTrackerMeasurement
)
