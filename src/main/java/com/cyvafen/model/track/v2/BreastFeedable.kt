/*
 * Structured breast-feed record holding per-breast flags, FeedDates and BabyTrackerDuration
 * values, a combined duration, the last breast used, and both a raw and a localized feed type.
 */
package com.cyvafen.model.track.v2

data class BreastFeedable(
    val localizedFeedType: String,
    val feedType: String,
    val leftBreastfed: Boolean,
    val rightBreastfed: Boolean,
    val leftBreast: FeedDates,
    val rightBreast: FeedDates,
    val durationLeftBreast: BabyTrackerDuration,
    val durationRightBreast: BabyTrackerDuration,
    val duration: BabyTrackerDuration,
    val lastBreastUsed: String
)
