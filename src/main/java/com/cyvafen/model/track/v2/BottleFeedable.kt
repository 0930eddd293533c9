/*
 * Bottle-feed detail with nested duration, amount and measurement objects.
 */
package com.cyvafen.model.track.v2

data class BottleFeedable(
    val localizedFeedType: String,
    val feedType: String,
    val endedAt: String,
    val duration: BabyTrackerDuration,
    val amount: BabyTrackerAmount,
    val originalMeasurement: OriginalMeasurement,
    val bottlefeedTypes : BottleFeedTypes

)
