/*
 * Carries one pumping record: per-breast dates, amounts and durations as in PumpingCheckable, plus
 * a healthCheckId.
 */
package com.cyvafen.model.track.v2

/**
 * Only the per-breast fields are non-null; the id, start, total and original measurement may each
 * be null.
 */
data class PumpLastEntry(
    val healthCheckId: Int?,
    val startedAt: String?,
    val leftBreast: FeedDates,
    val rightBreast: FeedDates,
    val amountLeftBreast: BabyTrackerAmount,
    val amountRightBreast: BabyTrackerAmount,
    val durationLeftBreast: BabyTrackerDuration,
    val durationRightBreast: BabyTrackerDuration,
    val totalAmount: BabyTrackerAmount?,
    val originalMeasurement: BabyTrackerOriginalMeasurement?
)
