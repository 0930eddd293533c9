/*
 * Flat breast-feed record with total and per-breast durations as Long values, per-breast flags,
 * last breast used, feed type and notes.
 */
package com.cyvafen.model.track.v2

data class BreastFeedDataEntry(
    val startedAt: String,
    val duration: Long,
    val durationLeftBreast: Long,
    val lastBreastUsed: String,
    val leftBreastfed: Boolean,
    val durationRightBreast: Long,
    val rightBreastfed: Boolean,
    val feedType: String,
    val notes: String
)
