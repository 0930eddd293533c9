/*
 * Holds a pumping record as plain values: durations as Long, amounts as Double, measurement and
 * notes as strings.
 */
package com.cyvafen.model.track.v2

data class PumpingDataEntry(
    val durationRightBreast: Long,
    val notes: String,
    val amountLeftBreast: Double,
    val measurement: String,
    val startedAt: String,
    val durationLeftBreast: Long,
    val totalAmount: Double,
    val amountRightBreast: Double
)
