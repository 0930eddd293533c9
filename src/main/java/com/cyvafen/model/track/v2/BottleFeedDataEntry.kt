/*
 * Flat bottle-feed record using plain numbers and strings for duration, amount, measurement and
 * times.
 */
package com.cyvafen.model.track.v2

data class BottleFeedDataEntry(
    val duration: Long,
    val endedAt: String,
    val feedType: String,
    val startedAt: String,
    val amount: Double,
    val bottlefeedTypes : List<String>,
    val notes: String,
    val measurement: String
)
