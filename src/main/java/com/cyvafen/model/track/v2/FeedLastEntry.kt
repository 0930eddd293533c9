/*
 * Pairs a bottle feed entry and a breast feed entry, each possibly null.
 */
package com.cyvafen.model.track.v2

data class FeedLastEntry(
    val bottleFeedEntry: BottleFeedLastEntry?,
    val breastFeedEntry: BreastFeedLastEntry?
)
